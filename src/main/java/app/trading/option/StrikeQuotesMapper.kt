/*
 * Turns a map of option quotes keyed by option id into a QuotePairStateUpdate for one strike. The
 * strike's own option supplies the quote, and its opposite option supplies the opposite quote. An
 * id that is absent from the map, or mapped to null, gives a null quote for that side.
 */
package app.trading.option

import com.quavenor.core.microservices.trading.response.OptionQuote
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.instrument.Strike
import com.quavenor.instruments.StrikeOption

internal class StrikeQuotesMapper(
    private val strike: Strike,
    private val service: OptionTradingContext,
    private val instrument: StrikeOption,
    private val asset: Asset
) : (Map<Long, OptionQuote?>) -> QuotePairStateUpdate {
    override fun invoke(quotes: Map<Long, OptionQuote?>): QuotePairStateUpdate {
        return QuotePairStateUpdate(service, instrument, quotes[strike.option.id], quotes[strike.oppositeOption.id], asset)
    }

}
