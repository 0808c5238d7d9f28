package app.kyc.riskwarning

import app.kyc.databinding.KycQuestionsWarningBinding
import app.lambda.invisible
import app.lambda.visible
import com.quavenor.R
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

                // Only the first true value adds a watcher to the signature field; the field keeps
                // it in a tag, as the fragment makes a new consumer for each value.
                val edit = binding.kycQuestionSignatureEdit
                if (edit.getTag(R.id.kycQuestionSignatureEdit) == null) {
                    val watcher = SignatureTextWatcher(
                        binding,
                        fragment
                    )
                    edit.setTag(R.id.kycQuestionSignatureEdit, watcher)
                    edit.addTextChangedListener(watcher)
                }
            } else {
                source.visible()
                target.invisible()
            }
        }
    }
}
