package app.dispatch

import auth.SocketConnectionState
import com.quavenor.asset.markup.MarkupManager
import com.quavenor.core.data.model.ExpirationType
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.quotes.response.Candle
import io.reactivex.Flowable
import streams.StreamSchedulers

/**
 * The quotes of the assets with their markup: the candles of [quotes], the assets of
 * [assetsSource] and the markups of [markupManager], shared as named streams on [streams], made and handed out on [schedulers].
 */
class QuotesRepository(
    val quotes: QuotesSource,
    val assetsSource: AssetsSource,
    val streams: SocketConnectionState = SocketConnectionState.DEFAULT,
    val schedulers: StreamSchedulers = StreamSchedulers(),
) : repositories.QuotesRepository {

    val markupManager: MarkupManager
        get() = MarkupManager

    /**
     * The quotes of [assetId]: its one-second candles. The quote doesn't change with [leverage];
     * the leverage only tells the requests apart.
     */
    fun observeQuotes(assetId: Int, leverage: Int): Flowable<Candle> = quotes.getCandles(assetId, 1)

    /** What a marked-up quotes stream is asked for: the asset, its type, the deal's leverage and expiration. */
    data class MarkupRequest(
        val assetId: Int,
        val instrumentType: InstrumentType,
        val leverage: Int,
        val expirationPeriod: Long,
        val expirationType: ExpirationType,
    )
}
