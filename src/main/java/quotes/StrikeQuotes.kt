package quotes

import com.quavenor.core.microservices.trading.response.OptionQuote
import com.quavenor.core.microservices.trading.response.instrument.Strike
import com.quavenor.instruments.StrikeOption
import reactive.FlowableStream

/** The quotes of a strike's options, by option id (null while an option has none), again on each change. */
fun interface StrikeQuotes {
    fun observeQuotes(strike: Strike, instrument: StrikeOption): FlowableStream<Map<Long, OptionQuote?>>
}
