package com.quavenor.security.twofactor.single

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** The security screen's two-factor settings; the security router opens it by [navEntry]. */
class TwoFactorSettingsFragment : IQFragment() {
    /** Goes back from the settings: takes this screen off ([close]). */
    fun navigateBack() = close()

    companion object {
        @JvmStatic
        val navEntry: NavigatorEntry
            get() = NavigatorEntry.from(TwoFactorSettingsFragment::class.java)
    }
}
