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
     * kind PRICE in the price input, any other kind in the amount input (the inputs the
     * editor reads back by the same rule); nothing is shown while the limit is not set.
     */
    fun bindLeg(views: LegViews, leg: Any?) {
        val values = (leg as? app.tpsl.TpslViewModelFactory.LimitModel)?.limit?.takeIf { it.isSet }?.values
        val text = values?.value?.toString() ?: ""
        if (values?.kind == com.quavenor.core.microservices.trading.response.position.TPSLKind.PRICE) {
            views.priceInput.setText(text)
        } else {
            if (values == null) views.priceInput.setText("")
            views.amountInput.setText(text)
        }
    }

    /** The tips over the panel's info views. */
    val tipController = TpslTips()

    /** The units the values are shown in: [labelRes] names them; [isDefault] for the deal's currency. */
    class Units(val isDefault: Boolean, @androidx.annotation.StringRes val labelRes: Int)

    /** The units the values are shown in now: by default the deal's money. */
    var units = Units(true, com.quavenor.R.string.amount_stake)

    /** One limit's row of the panel: its [info] icon, the label of its value and the label of its units. */
    class LimitPanel(val info: android.view.View, val valueLabel: android.widget.TextView, val unitLabel: android.widget.TextView)

    /** The take profit's row, set once the layout is bound. */
    lateinit var takeProfitPanel: LimitPanel

    /** The stop loss's row, set once the layout is bound. */
    lateinit var stopLossPanel: LimitPanel

    /**
     * Lays [panel] out again after its labels changed; its info icon shows only while the pips info
     * has room ([isTakeProfit] tells which limit the row is, take profit or stop loss).
     */
    @Suppress("UNUSED_PARAMETER")
    fun updatePanel(panel: LimitPanel, isTakeProfit: Boolean) {
        panel.info.visibility = if (hidesPipsInfo()) android.view.View.GONE else android.view.View.VISIBLE
        panel.valueLabel.requestLayout()
        panel.unitLabel.requestLayout()
    }
}
