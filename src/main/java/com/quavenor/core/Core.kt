package com.quavenor.core

import android.app.Application
import com.google.gson.Gson

/** Base of the app's [Application] class: keeps the running instance for code without a Context. */
abstract class Core : Application() {

    /** The app's JSON reader and writer. */
    val gson: Gson
        get() = CoreServices.gson()

    /** The route to the app's start screen: its launch intent; null when the package has none. */
    fun route(): android.content.Intent? = packageManager.getLaunchIntentForPackage(packageName)

    /** The account signed in, again on each change. */
    fun accountStream(): io.reactivex.Flowable<IQAccount> = CoreApp.accountStream()

    /** Emits each time the connection to the server comes back after it was lost. */
    fun restartStream(): io.reactivex.Flowable<Unit> =
        com.quavenor.service.WebSocketHandler.busStates
            .distinctUntilChanged()
            .filter { it == com.quavenor.core.connect.bus.IQBusState.CONNECTED }
            .skip(1)
            .map { }

    /** The time the assets' trading sessions are checked at: the server's time now, in milliseconds. */
    fun availabilityParam(): Long = CoreServices.serverTime().millis()

    override fun onCreate() {
        app = this
        CoreApp.init(this)
        super.onCreate()
    }

    companion object {
        private var app: Core? = null

        /** The running application; fails before it is created. */
        @JvmStatic
        fun getInstance(): Core = checkNotNull(app) { "the application is not created yet" }

        /** The app's connection to the trading server's socket. */
        @JvmStatic
        fun connection(): com.quavenor.service.WebSocketHandler = com.quavenor.service.WebSocketHandler

        /** The app's Rx schedulers. */
        @JvmStatic
        fun rxSchedulers(): com.quavenor.core.rx.RxSchedulers = com.quavenor.core.rx.RxSchedulers

        /** Kotlin callers' name for [getInstance]. */
        @get:JvmName("instanceValue")
        val instance: Core
            get() = getInstance()

        /** Where [getInstance] is kept. */
        val appHolder: Companion
            get() = this

        /** The same, as a field for the Java callers that read `Core.provider`. */
        @JvmField
        val provider: Companion = this
    }
}
