/*
 * Runnable that branches on kind. With 0 it lets the forgot-password fragment handle its pending
 * action. With any other kind it refreshes the passcode time and restarts the app.
 */
package app.ui.callbacks

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.security.ISecurityRouter
import com.quavenor.security.passcode.PasscodeFragment
import com.quavenor.security.passcode.PasscodeViewModel
import com.quavenor.welcome.recover.ForgotPasswordFragment
import security.navigation.SecurityRouter

class FragmentAction(
    @JvmField val fragment: IQFragment,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (fragment as ForgotPasswordFragment).handlePendingAction()
            else -> {
                PasscodeViewModel.refreshTime()
                ISecurityRouter.getInstance() as SecurityRouter
                // Restarts the app through its launch intent
                val activity = (fragment as PasscodeFragment).activity
                // When the fragment has no activity, nothing restarts, although refreshTime has
                // already run.
                if (activity != null) {
                    activity.finish()
                    activity.startActivity(activity.packageManager.getLaunchIntentForPackage(activity.packageName))
                }
            }
        }
    }
}
