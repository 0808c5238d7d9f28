/*
 * Shakes the registration container when the dialog reports invalid input, passing errorResource
 * as the first argument of the shake call. Valid input leaves the container still.
 */
package welcome.actions

import android.view.View
import com.quavenor.core.util.AnimationUtils2
import com.quavenor.welcome.register.trial.TrialRegistrationDialog

class TrialRegisterClickListener(
    private val dialog: TrialRegistrationDialog,
    private val errorResource: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!dialog.isInputValid()) {
            AnimationUtils2.shakeHorizontally(errorResource, dialog.binding.registerContainer)
        }
    }
}
