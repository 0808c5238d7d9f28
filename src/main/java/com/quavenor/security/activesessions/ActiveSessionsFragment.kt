package com.quavenor.security.activesessions

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** The list of the user's active sessions; the security router opens it by [navEntry]. */
class ActiveSessionsFragment : IQFragment() {

    /** What the session rows call back into: the fragment that shows them. */
    class Callback(val fragment: ActiveSessionsFragment)

    /** Receives the sessions list each time the view model posts it. */
    interface SessionsCallback : (Any?) -> Unit

    companion object {
        @JvmStatic
        val navEntry: NavigatorEntry
            get() = NavigatorEntry.from(ActiveSessionsFragment::class.java)
    }
}
