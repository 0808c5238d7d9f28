package com.quavenor.tpsl

import android.widget.EditText
import androidx.viewbinding.ViewBinding

/**
 * The take profit and stop loss panel of a margin deal with its values in money. [isInverted] when
 * the panel's labels swap roles, which leaves no room for the pips info.
 */
class MarginTpslViewInMoney(val isInverted: Boolean) {

    /** The panel's views, set once its layout is bound. */
    lateinit var binding: ViewBinding

    /** True when the pips info is not shown next to the values. */
    fun hidesPipsInfo(): Boolean = isInverted

    /** The inputs of one limit of the panel: its price and its amount. */
    class LegViews(val priceInput: EditText, val amountInput: EditText)

    /** The take profit's inputs (the first limit), set once the layout is bound. */
    lateinit var panel: LegViews

    /** The stop loss's inputs (the second limit), set once the layout is bound. */
    lateinit var islamicBinding: LegViews

    /** The editor's model, which takes the values typed. */
    lateinit var viewModel: MarginTpslViewModel

    /**
     * Shows the limit [leg] (a [app.tpsl.TpslViewModelFactory.LimitModel]) in [views]: a value of
     * kind TAKE_PROFIT in the price input, any other kind in the amount input (the inputs the
     * editor reads back by the same rule); nothing is shown while the limit is not set.
     */
    fun bindLeg(views: LegViews, leg: Any?) {
        val values = (leg as? app.tpsl.TpslViewModelFactory.LimitModel)?.limit?.takeIf { it.isSet }?.values
        val text = values?.value?.toString() ?: ""
        if (values?.kind == com.quavenor.core.microservices.trading.response.position.TPSLKind.TAKE_PROFIT) {
            views.priceInput.setText(text)
        } else {
            views.amountInput.setText(text)
        }
    }
}
