/*
 * Validates the signature again after each edit by passing the binding to the fragment's
 * validateSignature. The before-change and on-change callbacks do nothing.
 * SignatureVisibilityConsumer attaches at most one of these per field and tracks it through a view
 * tag.
 */
package app.kyc.riskwarning

import app.kyc.databinding.KycQuestionsWarningBinding
import com.quavenor.kyc.questionnaire.riskwarning.KycQuestionsWarningFragment
import android.text.Editable
import android.text.TextWatcher

internal class SignatureTextWatcher(
    private val binding: KycQuestionsWarningBinding,
    private val fragment: KycQuestionsWarningFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        fragment.validateSignature(binding)
    }
}
