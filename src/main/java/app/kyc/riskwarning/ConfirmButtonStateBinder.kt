/*
 * Applies a ConfirmButtonState to the progress overlay in the warning binding: the enabled flag,
 * background, spinner visibility and label. It also disables the signature field while the spinner
 * shows, so the signature cannot be edited during progress. A null state leaves every view as it
 * was.
 */
package app.kyc.riskwarning

import android.view.View
import app.kyc.databinding.KycQuestionsWarningBinding

internal class ConfirmButtonStateBinder(private val binding: KycQuestionsWarningBinding) :
    (ConfirmButtonState?) -> Unit {
    override fun invoke(buttonState: ConfirmButtonState?) {
        if (buttonState != null) {
            val overlayBinding = binding.progressOverlay
            overlayBinding.contentFrame.isEnabled = buttonState.enabled
            overlayBinding.contentFrame.setBackgroundResource(buttonState.background)
            overlayBinding.progressBar.visibility =
                if (buttonState.showProgress) View.VISIBLE else View.GONE
            overlayBinding.messageView.text = buttonState.text

            binding.kycQuestionSignatureEdit.isEnabled = !buttonState.showProgress
        }
    }
}
