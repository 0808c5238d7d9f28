package com.quavenor.core.connect.http

/** The app's HTTP setup that the app's component hands out: one shared [instance]. */
object HttpModule {
    @JvmField
    val instance: HttpModule = this
}
