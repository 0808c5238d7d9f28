/*
 * Closes one of two fragments, chosen by type. Trial registration notifies its parent's welcome
 * view model, hides the keyboard and closes, while two-factor settings navigates back.
 */
package welcome.actions

import android.view.View
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.KeyboardUtils
import com.quavenor.security.twofactor.single.TwoFactorSettingsFragment
import com.quavenor.welcome.WelcomeViewModel
import com.quavenor.welcome.register.trial.TrialRegistrationFragment

class FragmentClickListener(
    private val fragment: IQFragment,
    private val type: Int,
    ) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                val trialRegistrationFragment = fragment as TrialRegistrationFragment

                // The view model is notified only when the fragment is nested, since
                // requireParentFragment needs a parent; otherwise the fragment just closes.
                if (trialRegistrationFragment.parentFragment != null) {
                    WelcomeViewModel.get(trialRegistrationFragment.requireParentFragment())
                        .onTrialRegistrationClosed()
                }
                // The keyboard is hidden before close, while the fragment's activity is still
                // reachable.
                KeyboardUtils.hide(trialRegistrationFragment.activity)
                trialRegistrationFragment.close()
            }

            else -> {
                fragment as TwoFactorSettingsFragment
                fragment.navigateBack()
            }
        }
    }
}
