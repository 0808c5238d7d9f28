package app.security.sessions

import com.quavenor.security.activesessions.ActiveSessionsFragment

/** A row of the active sessions list, which calls back into the screen through [callback]. */
interface SessionsCallbackHolder {
    val callback: ActiveSessionsFragment.Callback
}
