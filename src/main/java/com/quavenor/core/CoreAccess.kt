package com.quavenor.core

/** The app's core services as the quotes code reaches them. */
object CoreAccess {
    /** Makes the app's subscriptions to the server's events: [CoreServices.events]. */
    @JvmStatic
    fun eventFactory(): Any = CoreServices.events()
}
