package app.dispatch

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.quotes.response.Candle
import io.reactivex.Flowable

/**
 * Makes the stream that options of [assetId] ([type]) of the account [accountId] are sold back
 * against: the asset's quotes as [repository] gives them, one candle per second.
 */
class BuyBackQuotesFunction(
    val repository: QuotesRepository,
    val assetId: Int,
    val type: InstrumentType,
    val accountId: Long,
) : () -> Flowable<Candle> {
    override fun invoke(): Flowable<Candle> = repository.observeQuotes(assetId, 1)
}
