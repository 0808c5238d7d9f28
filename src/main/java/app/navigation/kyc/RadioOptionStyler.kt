/*
 * Restyles one radio option row whenever the selected value changes, highlighting the row when the
 * value matches this option.
 */
package app.navigation.kyc

import app.lambda.FragmentUtils
import app.layout.bindings.RadioOptionItemBinding
import com.quavenor.kyc.document.dvs.form.DVSFormFragment
import com.quavenor.kyc.document.dvs.requests.DVSRadioOption

class RadioOptionStyler(
    val option: DVSRadioOption,
    val binding: RadioOptionItemBinding,
    val fragment: DVSFormFragment
) : (Any?) -> Any? {

    override fun invoke(source: Any?): Any? {
        // A null selection leaves the row untouched; otherwise the background and the text color
        // each switch between a selected and an unselected resource, chosen by the same
        // comparison.
        if (source != null) {
            val selected = source as String
            binding.optionContainer.setBackgroundResource(
                if (selected == option.value()) 2131231028 else 2131231027
            )
            val color =
                if (selected == option.value()) 2131101614 else 2131101615
            binding.optionText.setTextColor(FragmentUtils.getColor(fragment, color))
        }
        return Unit
    }
}
