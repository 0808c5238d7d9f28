/*
 * Forwards typed quantity text to the view model as a CapturingFunction1 update with mode 4, only
 * while the quantity field has focus, so changes made to an unfocused field are not emitted.
 */
package confirmation.marginforex.ui

import databinding.MarginForexBinding
import app.functions8.CapturingFunction1
import android.text.Editable
import com.quavenor.core.util.SimpleTextWatcher
import com.quavenor.instrument.confirmation.marginforex.MarginForexConfirmationFragment

class QuantityTextWatcher(
    private val binding: MarginForexBinding,
    private val fragment: MarginForexConfirmationFragment
) : SimpleTextWatcher() {
    override fun afterTextChanged(s: Editable) {
        if (this.binding.quantityValue.isFocused) {
            fragment.viewModel.quantityUpdates.onNext(CapturingFunction1(4, fragment.viewModel, s.toString()))
        }
    }
}
