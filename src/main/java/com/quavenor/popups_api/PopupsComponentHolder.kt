package com.quavenor.popups_api

import v3.AppComponent

/** Holds the app component that the popups' screens are built from. */
interface PopupsComponentHolder {
    val component: AppComponent
}
