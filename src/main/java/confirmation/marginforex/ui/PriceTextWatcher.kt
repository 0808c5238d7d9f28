/*
 * Forwards typed price text to the view model as a TpslConfig update with mode 2, but only while
 * the price field has focus.
 */
package confirmation.marginforex.ui

import databinding.MarginForexBinding
import lambdas.TpslConfig
import android.text.Editable
import com.quavenor.core.util.SimpleTextWatcher
import com.quavenor.instrument.confirmation.marginforex.MarginForexConfirmationFragment

class PriceTextWatcher(
    private val binding: MarginForexBinding,
    private val fragment: MarginForexConfirmationFragment
) : SimpleTextWatcher() {
    override fun afterTextChanged(s: Editable) {
        // The focus check drops text changes made while the field is unfocused, such as
        // programmatic updates.
        if (this.binding.priceValue.isFocused) {
            fragment.viewModel.priceUpdates.onNext(TpslConfig(2, fragment.viewModel, s.toString()))
        }
    }
}
