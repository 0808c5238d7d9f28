/*
 * Handles focus changes on the TP/SL text field. Gaining focus shows the keyboard on the field and
 * records the current input type in analytics if one is set. Losing focus confirms the input in
 * the view model, then redraws the TP/SL views with the asset's precision if the use case has a
 * price model. In both cases the event is then forwarded to the delegate's own focus listener.
 */
package app.callbacks3

import android.view.View

import app.bindings.TpslBinding
import app.lambda.ViewUtils2
import com.quavenor.core.ui.widget.edittext.strategy.StrategyEditText
import com.quavenor.instrument.confirmation.new_vertical_confirmation.tpsl.PlainViews
import com.quavenor.instrument.confirmation.new_vertical_confirmation.tpsl.VerTpslViewDelegate
import tpsl.ui.PriceModel

class TpslFocusListener(
    val binding: TpslBinding,
    val delegate: VerTpslViewDelegate,
    val editListener: ConfirmationInput,
    val tpslListener: PlainViews) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            val edit: StrategyEditText = binding.content.tpslText
            ViewUtils2.showKeyboard(edit)
            with(delegate.viewModel()) {
                tpslUseCase.inputType.value?.let { analytics.trackInputType(it) }
            }
        } else {
            // Confirmation runs first, so the price model read next reflects the value just
            // entered.
            delegate.viewModel().confirm()
            val model: PriceModel? = delegate.viewModel().tpslUseCase.getErrors().value
            // With no price model (null) nothing is redrawn, but the event is still forwarded
            // below.
            model?.let { priceModel ->
                val decimals = priceModel.asset.precision
                delegate.updateTpsl(
                    delegate.binding,
                    editListener,
                    decimals,
                    tpslListener,
                    priceModel
                )
            }
        }
        // Forwarding happens after this listener's own handling, for both gained and lost focus.
        delegate.focusChangeListener.onFocusChange(view, hasFocus)
    }
}
