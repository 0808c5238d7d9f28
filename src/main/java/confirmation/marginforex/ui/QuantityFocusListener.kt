/*
 * On every focus change of the quantity field, moves the cursor to the end and logs an analytics
 * event when focus arrives. In both cases it then pushes a DealStateUpdater carrying the new focus
 * flag into the quantity update stream.
 */
package confirmation.marginforex.ui

import databinding.MarginForexBinding
import android.view.View
import app.lambda.ViewUtils2
import com.quavenor.core.CoreServices
import com.quavenor.instrument.confirmation.marginforex.MarginForexConfirmationFragment

class QuantityFocusListener(
    private val binding: MarginForexBinding,
    private val fragment: MarginForexConfirmationFragment
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            ViewUtils2.moveCursorToEnd(binding.quantityValue)
            CoreServices.analytics().logEvent("lanterel_deal-quantity")
        }
        fragment.viewModel.quantityUpdates.onNext(DealStateUpdater(fragment.viewModel, hasFocus))
    }
}
