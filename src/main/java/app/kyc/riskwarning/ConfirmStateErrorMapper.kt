/*
 * Turns a failure in the confirm state stream into a fallback after logging it: a disabled,
 * red-bordered button with no spinner and an empty label.
 */
package app.kyc.riskwarning

import app.logging.Logger
import com.quavenor.kyc.R
import com.quavenor.kyc.questionnaire.riskwarning.KycQuestionWarningViewModel

internal class ConfirmStateErrorMapper : (Throwable) -> ConfirmButtonState {
    override fun invoke(error: Throwable): ConfirmButtonState {
        Logger.d(KycQuestionWarningViewModel.TAG, "Unable to get confirm state", error)

        return ConfirmButtonState(
            false,
            false,
            R.drawable.bg_red_border_rectangle,
            ""
        )
    }
}
