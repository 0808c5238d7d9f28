package lambdas

import com.quavenor.instrument.confirmation.marginforex.MarginForexConfirmationViewModel

/**
 * A change of the margin forex confirmation's price state, chosen by [kind]: 2 takes the price
 * the user typed ([text]); a text that is not a number keeps the price and shows the text.
 * Any other state, or kind, is returned unchanged.
 */
class TpslConfig(
    val kind: Int,
    val viewModel: MarginForexConfirmationViewModel,
    val text: String,
) : (Any?) -> Any? {

    override fun invoke(state: Any?): Any? {
        if (kind != 2 || state !is MarginForexConfirmationViewModel.PriceState) return state
        val price = text.replace(',', '.').toDoubleOrNull() ?: state.price
        return state.copy(price = price, priceText = text, isMarketOrder = false, isDirty = true)
    }
}
