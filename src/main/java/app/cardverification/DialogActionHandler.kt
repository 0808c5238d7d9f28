package app.cardverification

import androidx.activity.result.ActivityResultLauncher
import com.quavenor.core.CoreServices
import com.quavenor.core.LazyString
import com.quavenor.welcome.register.trial.TrialRegistrationDialog

/**
 * Passes a non-null value to the launcher or shows it on the trial dialog, depending on [id].
 */
class DialogActionHandler(val target: Any?, val id: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (id) {
            // Null values are ignored, so a cleared request launches nothing.
            0 -> if (value != null) {
                val input = value as String
                (target as ActivityResultLauncher<String>).launch(input)
            }
            else -> if (value != null) {
                // Other ids expect a LazyString and the trial dialog; any other type throws on the
                // cast.
                val text = value as LazyString
                CoreServices.showMessage(target as TrialRegistrationDialog, text)
            }
        }
    }
}
