/*
 * State-update function that recomputes a TpslViewModel.State from a currency, an asset and an
 * amount, using MarkupQuote.EMPTY. Input of any other type fails the cast.
 */
package tpsl.ui

import com.quavenor.asset.model.MarkupQuote
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.tpsl.TpslViewModel

class TpslEmptyMarkupUpdater(
    val viewModel: TpslViewModel,
    val currency: Currency,
    val asset: Asset,
    val amount: Double) : Function1<Any?, Any?> {

    override fun invoke(state: Any?): Any {
        state as TpslViewModel.State
        return viewModel.updateState(state, currency, asset, amount, MarkupQuote.EMPTY)
    }
}
