package Ce

import app.dispatch.QuotesSource
import com.quavenor.instrument.nonexpirable.NonExpirableQuotesHolder
import com.quavenor.instrument.nonexpirable.NonExpirableRepository
import com.quavenor.instruments.Instrument

/**
 * Kind 13: the quotes of an instrument of the non-expirable deal panel, from [repository]'s quotes
 * when it keeps some, else from the app's quotes source.
 */
class QuoteSwitchLambda(private val repository: NonExpirableRepository, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val instrument = p1 as Instrument
        val quotes = (repository as? NonExpirableQuotesHolder)?.quotesSource ?: QuotesSource.QuotesSourceImpl
        return quotes.observeMarkupQuote(assetId = instrument.assetId, instrumentType = instrument.instrumentType)
    }
}
