/*
 * Routes a single click to one of two screens, selected by the integer type. Type 0 hands the
 * click to a PhoneConfirmFragment, and any other value accepts a GDPR warning dialog.
 */
package phoneconfirmation

import android.view.View
import com.quavenor.core.data.prefs.PreferencesHolder
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.phoneconfirmation.confirm.PhoneConfirmFragment
import com.quavenor.welcome.gdpr.PreRegistrationGdprWarningDialog

class ActionClickListener(
    private val fragment: IQFragment,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                (fragment as PhoneConfirmFragment).handleClick()
            }
            else -> {
                (fragment as PreRegistrationGdprWarningDialog).apply {
                    // The accepted flag is saved before the listener is notified and the dialog
                    // closes. A type other than 0 with a fragment of another class makes the cast
                    // throw ClassCastException.
                    PreferencesHolder.prefs.put("gdpr_is_accepted_in_china", true)
                    listener.onAccepted()
                    closeDialog()
                }
            }
        }
    }
}
