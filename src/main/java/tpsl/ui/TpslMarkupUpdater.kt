/*
 * Like the empty-markup updater but carries a concrete MarkupQuote, applying it with the currency,
 * asset and amount to the TpslViewModel.State it receives.
 */
package tpsl.ui

import com.quavenor.asset.model.MarkupQuote
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.tpsl.TpslViewModel

class TpslMarkupUpdater(
    val viewModel: TpslViewModel,
    val currency: Currency,
    val asset: Asset,
    val amount: Double,
    val markupQuote: MarkupQuote) : Function1<Any?, Any?> {

    override fun invoke(state: Any?): Any {
        state as TpslViewModel.State
        return viewModel.updateState(state, currency, asset, amount, markupQuote)
    }
}
