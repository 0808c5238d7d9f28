package app.dispatch

import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.trading.response.OptionQuote
import com.quavenor.core.microservices.trading.response.OptionQuotesGenerated
import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * Makes a stream for the quotes [manager], picked by [kind]. Kind 0: the option quotes of [key] (an
 * [QuotesManagerImpl.InstrumentQuoteKey]) by strike: once the user is known, the pricing of the
 * options is asked for ([CallbackMapper] kind 0), then each quotes event of the key's asset, kind of
 * instrument and expiration gives the quotes again.
 */
class QuotesFunction(@JvmField val kind: Int, @JvmField val manager: QuotesManagerImpl, @JvmField val key: Any?) : () -> Flowable<*> {

    override fun invoke(): Flowable<*> = when (kind) {
        else -> {
            val quoteKey = key as QuotesManagerImpl.InstrumentQuoteKey
            // The key is pooled and may be reused once this stream is made: its values are read now.
            val assetId = quoteKey.assetId
            val instrumentType = quoteKey.instrumentType
            val expiration = quoteKey.instrumentIndex
            val quotes: Flowable<Map<String, OptionQuote>> = CoreServices.events()
                .event(OptionQuotesGenerated::class.java, "instrument-quotes-generated")
                .microservice("quotes")
                .param(assetId, "active_id")
                .param(instrumentType.serverValue, "instrument_type")
                .param(expiration, "expiration")
                .version("1.0")
                .build()
                .map { event -> event.quotes.associateBy { it.instrumentId } }
            val keyCopy = QuotesManagerImpl.InstrumentQuoteKey(quoteKey.pool).also {
                it.assetId = assetId
                it.instrumentType = instrumentType
                it.instrumentIndex = expiration
            }
            manager.authManager.account.take(1)
                .flatMapCompletable { account -> CallbackMapper(0, manager, keyCopy).invoke(account) as Completable }
                .andThen(quotes)
        }
    }
}
