/*
 * Sets only the formatted strike on a TradingState for one strike option.
 */
package app.trading.option

import com.quavenor.core.microservices.trading.response.OptionQuote
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.instruments.StrikeOption
import app.callbacks7.TradingState
import kotlin.jvm.functions.Function1

internal class StrikeQuoteStateUpdate(
    private val option: StrikeOption,
    private val quote: OptionQuote?,
    private val service: StrikeService,
    private val asset: Asset
) : Function1<TradingState, TradingState> {

    override fun invoke(state: TradingState): TradingState {
        // A quote-based strike uses the live quote price, and any other strike uses its own value.
        // A missing strike, quote or value sets strike to null.
        return state.copy(
            strike = option.strike()?.let { strike ->
                (if (strike.isQuoteBased()) quote?.price() else strike.value)?.let { value ->
                    service.format.formatStrike(value.toDouble(), asset)
                }
            }
        )
    }
}
