/*
 * Security-section navigation. The back actions finish the host activity when the fragment sits in
 * a PasscodeActivity, and otherwise navigate back within the fragment stack. getNavigatorEntry
 * maps each SecurityItemType to its settings screen entry. Two-factor settings depend on a runtime
 * feature flag.
 */
package security.navigation

import androidx.fragment.app.FragmentManager
import app.lambda.FragmentUtils
import com.quavenor.core.CoreServices
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.menu.security.PasscodeActivity
import com.quavenor.security.ISecurityRouter
import com.quavenor.security.SecurityItemType
import com.quavenor.security.activesessions.ActiveSessionsFragment
import com.quavenor.security.changepass.ChangePassFragment
import com.quavenor.security.passcode.PasscodeFragment
import com.quavenor.security.passcode.PasscodeSettingsFragment
import com.quavenor.security.twofactor.multi.MultiTwoFactorSettingsFragment
import com.quavenor.security.twofactor.single.TwoFactorSettingsFragment

object SecurityRouter : ISecurityRouter {

    /**
     * Inside PasscodeActivity the whole activity closes, and anywhere else only the fragment
     * closes.
     */
    override fun goBack(source: IQFragment) {
        if (source.activity is PasscodeActivity) {
            source.activity?.finish()
        } else {
            source.close()
        }
    }

    override fun navigateBackFromPasscode(source: IQFragment) {
        if (source.activity is PasscodeActivity) {
            source.activity?.finish()
        } else {
            // Pops synchronously up to and including the entry tagged PasscodeFragment.TAG, so the
            // passcode screen and everything above it are removed together.
            FragmentUtils.fragmentManager(source)
                .popBackStackImmediate(PasscodeFragment.TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    override fun getNavigatorEntry(type: SecurityItemType): NavigatorEntry =
        when (type) {
            SecurityItemType.TWO_FACTOR -> {
                // Checked on each call, so toggling "2fa-multi-provider" switches between the
                // multi-provider and single two-factor screens without a restart.
                if (CoreServices.features().isEnabled("2fa-multi-provider"))
                    MultiTwoFactorSettingsFragment.navEntry
                else
                    TwoFactorSettingsFragment.navEntry
            }
            SecurityItemType.PASSCODE -> PasscodeSettingsFragment.navEntry
            SecurityItemType.ACTIVE_SESSIONS -> ActiveSessionsFragment.navEntry
            SecurityItemType.CHANGE_PASS -> ChangePassFragment.navEntry
        }

}
