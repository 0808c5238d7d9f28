/*
 * Gaining focus notifies the view model's focus tracker and losing it recomputes the quantity;
 * either way the event is then forwarded to the owner's focus listener.
 */
package app.functions3

import android.view.View
import com.quavenor.instrument.confirmation.new_vertical_confirmation.quantity.QuantityController
import java.math.BigDecimal
import java.math.MathContext

class QuantityFocusListener(
    @JvmField
    val owner: QuantityController
) : View.OnFocusChangeListener {
    override fun onFocusChange(
        v: View?,
        hasFocus: Boolean
    ) {
        if (hasFocus) {
            owner.viewModel.focusTracker.onFocused()
        } else {
            // On focus loss the typed quantity is re-applied, divided by the contract size.
            val viewModel = owner.viewModel
            val quantity = viewModel.quantityText.toDoubleOrNull()
            if (quantity == null) {
                viewModel.updateQuantity(0.0)
            } else {
                // Unparsable text became 0.0 above; here DECIMAL64 rounds the quotient to 16
                // significant digits, so 2.5 with a lot size of 100 gives 0.025, and a zero lot
                // size makes divide throw.
                viewModel.updateQuantity(BigDecimal(quantity.toDouble()).divide(BigDecimal(viewModel.marginCalculations.lotSize()), MathContext.DECIMAL64).toDouble())
            }
        }

        owner.focusListener.onFocusChange(v, hasFocus)
    }
}
