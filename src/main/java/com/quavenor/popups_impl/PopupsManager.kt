package com.quavenor.popups_impl

/**
 * App-wide state of the popups: whether the server's popups have been [loaded] for this session.
 * It is cleared when the connection state changes, so they are loaded again.
 */
object PopupsManager {
    @JvmStatic
    var loaded: Boolean = false
}
