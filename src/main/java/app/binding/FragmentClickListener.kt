/*
 * Routes a view click to one fragment action picked by the id fixed at construction, casting the
 * stored fragment to that branch's type. Id 0 hides the keyboard and goes back from registration.
 * Id 1 tracks a legal-update acceptance and closes that screen. Id 2 forwards the click to
 * FaceHelpFragment.k0. Any other id dismisses a dark dialog and pops the back stack.
 */
package app.binding

import android.view.View
import androidx.fragment.app.Fragment
import com.quavenor.analytics.Event
import com.quavenor.core.util.KeyboardUtils
import com.quavenor.dialogs.DarkDialogFragment
import com.quavenor.welcome.WelcomeViewModel
import com.quavenor.welcome.register.email.RegistrationFragment
import com.jumio.defaultui.view.FaceHelpFragment
import app.lambda.FragmentUtils
import legal.LegalUpdateFragment
import tracking.Analytics

class FragmentClickListener(val fragment: Fragment, val id: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (id) {
            0 -> {
                val registrationFragment = fragment as RegistrationFragment

                KeyboardUtils.hideKeyboard(registrationFragment.activity)

                // A standalone screen runs its own back handling and then the activity's back
                // press. An embedded one steps the shared welcome view model back instead, and
                // with neither nothing happens.
                if (registrationFragment.isStandalone()) {
                    registrationFragment.onBack()
                    FragmentUtils.activity(registrationFragment).onBackPressed()
                } else if (registrationFragment.parentFragment != null) {
                    WelcomeViewModel.get(FragmentUtils.owner(registrationFragment)).back()
                }
            }
            1 -> {
                val legalModel = fragment as LegalUpdateFragment

                Analytics.track(Event("button_pressed", "legal-update_accept"))

                legalModel.closeScreen()
            }
            2 -> {
                FaceHelpFragment.k0(fragment as FaceHelpFragment, v)
            }
            else -> {
                val dialogFragment = fragment as DarkDialogFragment

                dialogFragment.onDismissClicked()

                FragmentUtils.fragmentManager(dialogFragment).popBackStack()
            }
        }
    }
}
