package com.quavenor.security.passcode

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** The security screen's passcode settings; the security router opens it by [navEntry]. */
class PasscodeSettingsFragment : IQFragment() {
    companion object {
        @JvmStatic
        val navEntry: NavigatorEntry
            get() = NavigatorEntry.from(PasscodeSettingsFragment::class.java)
    }
}
