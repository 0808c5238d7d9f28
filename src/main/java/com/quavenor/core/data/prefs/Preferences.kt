package com.quavenor.core.data.prefs

/** The app's settings that the start-up jobs read ([PreferencesHolder] keeps them). */
interface Preferences {
    /** How many times the app has been launched on this device. */
    fun launchCount(): Int

    /** Whether the install link has been sent to the server already. */
    fun isLinkSent(): Boolean

    /** Records that the install link has been sent. */
    fun setLinkSent()
}
