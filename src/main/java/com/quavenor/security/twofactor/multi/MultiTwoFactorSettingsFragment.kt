package com.quavenor.security.twofactor.multi

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** The security screen's multi-provider two-factor settings; the security router opens it by [navEntry]. */
class MultiTwoFactorSettingsFragment : IQFragment() {
    companion object {
        @JvmStatic
        val navEntry: NavigatorEntry
            get() = NavigatorEntry.from(MultiTwoFactorSettingsFragment::class.java)
    }
}
