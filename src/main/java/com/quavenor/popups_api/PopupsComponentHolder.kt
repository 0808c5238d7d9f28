package com.quavenor.popups_api

import com.quavenor.hor.app.IQHorApplication
import v3.AppComponent

/** Holds the app component that the popups' screens are built from. */
interface PopupsComponentHolder {
    val component: AppComponent

    /** The running application's: the component its onCreate keeps in [IQHorApplication.componentHolder]. */
    companion object App : PopupsComponentHolder {
        override val component: AppComponent
            get() = IQHorApplication.componentHolder.component as AppComponent
    }
}
