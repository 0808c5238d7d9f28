/*
 * On every focus change of the price field, moves the cursor to the end when focus arrives. It
 * then pushes a mode-0 ConfirmationStateMapper carrying the new focus flag into the price update
 * stream.
 */
package confirmation.marginforex.ui

import databinding.MarginForexBinding
import android.view.View
import app.lambda.ViewUtils2
import com.quavenor.instrument.confirmation.marginforex.MarginForexConfirmationFragment

class PriceFocusListener(
    private val binding: MarginForexBinding,
    private val fragment: MarginForexConfirmationFragment
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            ViewUtils2.moveCursorToEnd(binding.priceValue)
        }
        // Losing focus makes the mapper reformat priceText. With precision 2, a price of 0.004 is
        // below 0.01, so it is replaced by the current price as a market order.
        fragment.viewModel.priceUpdates.onNext(ConfirmationStateMapper(0, hasFocus, fragment.viewModel))
    }
}
