/*
 * A no-argument function where kind picks what to read from the fragment's activity: kind 0 gives
 * the window's decor view, and any other kind gives the PasscodeViewModel for that activity.
 */
package app.functions11

import app.lambda.FragmentUtils
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.portfolio.details.PortfolioDetailsFragment
import com.quavenor.security.passcode.PasscodeSettingsFragment
import com.quavenor.security.passcode.PasscodeViewModel

class SwitchFunction0(
    val self: IQFragment,
    val kind: Int,
) : () -> Any? {
    /**
     * self must be the fragment type that the kind expects, or the cast throws ClassCastException.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> FragmentUtils.requireActivity(self as PortfolioDetailsFragment).window.decorView
        else -> PasscodeViewModel.get(FragmentUtils.requireActivity(self as PasscodeSettingsFragment))
    }
}
