/*
 * Combines four stream values into one ConfirmButtonState for the risk warning screen, as an
 * RxJava Function4. The branches are checked in order and the first match wins. A false
 * signatureRequired always gives the disabled thinking state. Progress comes next, and only after
 * that does the signature decide between enabled and disabled.
 */
package app.kyc.riskwarning

import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.kyc.response.questionnaire.KycRiskWarning
import com.quavenor.kyc.questionnaire.riskwarning.KycQuestionWarningViewModel

internal class ConfirmButtonStateCombiner<T1, T2, T3, T4, R>(private val viewModel: KycQuestionWarningViewModel) :
    io.reactivex.functions.Function4<KycRiskWarning, Boolean, String, Boolean, ConfirmButtonState> {
    override fun apply(
        riskWarning: KycRiskWarning,
        signatureRequired: Boolean,
        signValue: String,
        askingProgressState: Boolean
    ): ConfirmButtonState {
        // Example: with signatureRequired true, askingProgressState true and a valid signature,
        // the result is still the disabled spinner state, because the progress branch comes before
        // the validity check.
        when {
            !signatureRequired -> {
                return ConfirmButtonState(
                    enabled = false,
                    showProgress = false,
                    background = com.quavenor.kyc.R.drawable.bg_half_transparent,
                    text = CoreServices.getString(com.quavenor.kyc.R.string.questionnaire_thinking)
                )
            }
            askingProgressState -> {
                return ConfirmButtonState(
                    enabled = false,
                    showProgress = true,
                    background = com.quavenor.kyc.R.drawable.bg_red_border_rectangle,
                    text = CoreServices.getString(com.quavenor.kyc.R.string.next_question)
                )
            }
            // The button is enabled when the warning itself needs no signature, in which case
            // signValue is ignored, or when the view model accepts signValue.
            !riskWarning.isSignatureRequired || viewModel.isSignatureValid(signValue) -> {
                return ConfirmButtonState(
                    enabled = true,
                    showProgress = false,
                    background = com.quavenor.kyc.R.drawable.bg_red_border_rectangle,
                    text = CoreServices.getString(com.quavenor.kyc.R.string.next_question)
                )
            }
            else -> {
                // A signature is needed but is not valid yet, so the button keeps the enabled look
                // but cannot be clicked.
                return ConfirmButtonState(
                    enabled = false,
                    showProgress = false,
                    background = com.quavenor.kyc.R.drawable.bg_red_border_rectangle,
                    text = CoreServices.getString(com.quavenor.kyc.R.string.next_question)
                )
            }
        }
    }

}
