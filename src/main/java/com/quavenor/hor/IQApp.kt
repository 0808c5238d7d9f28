package com.quavenor.hor

import com.quavenor.core.Core
import com.quavenor.hor.app.IQHorApplication
import eventbus.EventBus

/** The app's application class below [Core]; the one that runs is [IQHorApplication]. */
abstract class IQApp : Core() {

    override fun onCreate() {
        app = this
        super.onCreate()
    }

    companion object {
        private var app: IQApp? = null

        /** The running application, or null before it is created. */
        @JvmStatic
        fun instance(): IQApp? = app

        /** The application's event bus ([IQHorApplication.eventBus]). */
        @JvmStatic
        fun bus(): EventBus = (checkNotNull(app) { "the application is not created yet" } as IQHorApplication).eventBus()
    }
}
