package lambdas

import com.quavenor.core.microservices.trading.response.OptionQuote
import com.quavenor.instrument.expirable.StrikeQuotes

/**
 * Maps the quotes of [strike], chosen by [kind]. Kind 1 (the one built): a pair of quotes
 * (the strike's side first, then the opposite one) becomes [StrikeQuotes]; a single quote is
 * the strike's side alone.
 */
class StrikeFunction(@JvmField val strike: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (p1) {
        is StrikeQuotes -> p1
        is Pair<*, *> -> StrikeQuotes(p1.first as OptionQuote?, p1.second as OptionQuote?)
        else -> StrikeQuotes(p1 as OptionQuote?, null)
    }
}
