package views

import android.widget.TextView
import marginviews.MarginViewState

/** Puts a margin panel's state into its price and amount views. */
object ViewStyler {
    @JvmStatic
    fun bind(state: MarginViewState, priceView: TextView, amountView: TextView) {
        priceView.text = state.priceText
        amountView.text = state.amountText
    }
}
