package app.kyc.riskwarning

import app.kyc.databinding.KycQuestionsWarningBinding
import app.lambda.invisible
import app.lambda.visible
import com.quavenor.kyc.questionnaire.riskwarning.KycQuestionsWarningFragment

internal class SignatureVisibilityConsumer(
    private val binding: KycQuestionsWarningBinding,
    private val fragment: KycQuestionsWarningFragment
) : (Boolean?) -> Unit {
    override fun invoke(signatureVisible: Boolean?) {
        if (signatureVisible != null) {
            val target = binding.kycQuestionSignatureContainer
            val source = binding.kycQuestionRecommendation

            // Views are made invisible, not gone, so their layout space is kept when switching.
            if (signatureVisible) {
                source.invisible()
                target.visible()

                // Each true value adds another watcher to the signature field.
                binding.kycQuestionSignatureEdit.addTextChangedListener(
                    SignatureTextWatcher(
                        binding,
                        fragment
                    )
                )
            } else {
                source.visible()
                target.invisible()
            }
        }
    }
}
