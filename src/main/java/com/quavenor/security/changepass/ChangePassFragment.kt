package com.quavenor.security.changepass

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** The password change screen of security; the security router opens it by [navEntry]. */
class ChangePassFragment : IQFragment() {
    companion object {
        @JvmStatic
        val navEntry: NavigatorEntry
            get() = NavigatorEntry.from(ChangePassFragment::class.java)
    }
}
