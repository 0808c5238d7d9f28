package com.quavenor.hor.app

import com.quavenor.hor.IQApp
import eventbus.EventBus

/**
 * The application that the manifest names. Keeps the app's two event buses, each made on first
 * use: [eventBus] carries the screens' events (prices, strikes, settings changes).
 */
open class IQHorApplication : IQApp() {
    @JvmField
    val eventBusLazy: Lazy<EventBus> = lazy { EventBus("main") }

    @JvmField
    val secondaryEventBusLazy: Lazy<EventBus> = lazy { EventBus("secondary") }

    fun eventBus(): EventBus = eventBusLazy.value
}
