package options

import app.dispatch.QuotesSource
import com.quavenor.core.microservices.trading.response.OptionQuote
import com.quavenor.core.microservices.trading.response.instrument.Strike
import com.quavenor.instruments.StrikeOption
import io.reactivex.Flowable

/** The live quotes of the strikes of option instruments. */
class StrikeRepository {

    /**
     * The quote of [strike] of [option]'s current expiration, by its quote key (an empty map
     * while the strike has none), again on each change of the expiration's quotes.
     */
    fun observeStrike(strike: Strike, option: StrikeOption): Flowable<Map<String, OptionQuote>> {
        val key = strike.quoteRef().key
        val expiration = option.currentExpiration()?.time ?: 0L
        return QuotesSource.observeOptionQuotes(option.assetId, option.type, expiration)
            .map { quotes -> quotes.filterKeys { it == key } }
    }
}
