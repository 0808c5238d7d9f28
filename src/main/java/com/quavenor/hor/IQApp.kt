package com.quavenor.hor

import android.app.Application
import com.quavenor.core.CoreApp
import com.quavenor.hor.app.IQHorApplication
import eventbus.EventBus

/** Base of the app's [Application] class ([IQHorApplication]): keeps the running instance. */
abstract class IQApp : Application() {

    override fun onCreate() {
        app = this
        CoreApp.init(this)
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
