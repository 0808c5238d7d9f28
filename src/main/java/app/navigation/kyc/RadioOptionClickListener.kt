/*
 * Handles a debounced click on one radio option of a form question by saving the option's value as
 * that question's answer and clearing the error look.
 */
package app.navigation.kyc

import android.view.View
import app.lambda.DebouncedClickListener
import app.lambda.FragmentUtils
import app.layout.bindings.RadioOptionBinding
import com.quavenor.kyc.document.dvs.form.DVSFormFragment
import com.quavenor.kyc.document.dvs.requests.DVSField
import com.quavenor.kyc.document.dvs.requests.DVSRadioOption

class RadioOptionClickListener(
    val viewModel: ErrorMapper,
    val answer: DVSField.Radio,
    val option: DVSRadioOption,
    val binding: RadioOptionBinding,
    val fragment: DVSFormFragment
) : DebouncedClickListener(0) {

    override fun onDebouncedClick(v: View) {
        viewModel.saveAnswer(answer.id, option.value())
        // Hiding the error and recoloring the title undo the error state that is shown for the
        // question.
        binding.radioError.setVisibility(View.GONE)
        binding.radioTitle.setTextColor(FragmentUtils.getColor(fragment, 2131101614))
    }
}
