package app.dispatch

import android.util.ArrayMap
import androidx.core.util.Pools
import app.compose.stability.ComposeStabilityMarker
import app.phone.features.OptionsRepository
import auth.AuthSession
import auth.SocketConnectionState
import cache.KeyedValueCache
import com.quavenor.asset.markup.MarkupManager
import com.quavenor.asset.model.MarkupQuote
import com.quavenor.core.data.model.ExpirationType
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.quotes.response.AssetPhase
import com.quavenor.core.microservices.quotes.response.Candle
import com.quavenor.core.microservices.trading.response.OptionQuote
import com.quavenor.core.util.Optional
import com.quavenor.core.util.Recyclable
import features.FeaturesProvider
import io.reactivex.Flowable

class QuotesManagerImpl(
    val quotesRequests: ComposeStabilityMarker,
    val assetManager: AssetRepository,
    val features: FeaturesProvider,
    val markupManager: MarkupManager,
    val pricingRequests: OptionsRepository,
    val socketManager: SocketConnectionState,
    val authManager: AuthSession
) : QuotesSource {

    /** The option quote streams shared by name ([SwitchFunction] case 0). */
    val streamCache = NamedStreamCache()

    /** The schedulers the shared streams are subscribed and observed on. */
    val schedulers: com.quavenor.core.rx.RxSchedulers
        get() = com.quavenor.core.rx.RxSchedulers

    // set when the last option quote request created a new supplier for its key
    val newSupplierFlag = booleanArrayOf(false)
    val keyPool = Pools.SynchronizedPool<InstrumentQuoteKey>(5)
    val candleCache =
        KeyedValueCache<Pair<Int, Int>, Optional<Candle>, Candle>(CandleSupplierFactory(this, 0))
    val markupQuoteCache =
        KeyedValueCache<MarkupQuoteKey, Optional<MarkupQuote>, MarkupQuote>(MarkupQuoteSupplierFactory(this, 0))

    init {
        // a further supplier factory and its map are created here but not kept
        QuoteSupplierFactory(this, 0)
        ArrayMap<Any, Any>()
    }

    val optionQuoteCache =
        KeyedValueCache<InstrumentQuoteKey, Optional<Map<String, OptionQuote>>, Map<String, OptionQuote>>(
            OptionQuoteSupplierFactory(this, 0)
        )

    /** The same as [getAssetPhase]. */
    override fun observePhase(assetId: Int): Flowable<AssetPhase> = getAssetPhase(assetId)

    /** The same as [getCandles]. */
    override fun observeCandles(assetId: Int, size: Int): Flowable<Candle> = getCandles(assetId, size)

    /** The same as [getMarkupQuote]. */
    override fun observeMarkupQuote(
        assetId: Int,
        analyticId: Int,
        instrumentType: InstrumentType,
        closeTime: Int,
        expirationType: ExpirationType
    ): Flowable<MarkupQuote> = getMarkupQuote(assetId, analyticId, instrumentType, closeTime, expirationType)

    /** The same as [getOptionQuotes]. */
    override fun observeOptionQuotes(
        assetId: Int,
        instrumentType: InstrumentType,
        expirationDate: Long
    ): Flowable<Map<String, OptionQuote>> = getOptionQuotes(assetId, instrumentType, expirationDate)

    override fun getAssetPhase(assetId: Int): Flowable<AssetPhase> =
        super.getAssetPhase(assetId)
            .map(AssetPhaseMapper(AssetPhaseSelector(0), 0))
            .distinctUntilChanged()

    override fun getCandles(assetId: Int, candleSize: Int): Flowable<Candle> =
        candleCache.stream(Pair(assetId, candleSize))
            .map(CandleMapper(CandleSelector(0), 0))

    override fun getMarkupQuote(
        assetId: Int,
        candleSize: Int,
        instrumentType: InstrumentType,
        leverage: Int,
        expirationType: ExpirationType
    ): Flowable<MarkupQuote> =
        markupQuoteCache.stream(MarkupQuoteKey(assetId, candleSize, instrumentType, leverage, expirationType))

    override fun getOptionQuotes(
        assetId: Int,
        instrumentType: InstrumentType,
        instrumentIndex: Long
    ): Flowable<Map<String, OptionQuote>> {
        val pool = keyPool
        val key = pool.acquire() ?: InstrumentQuoteKey(pool)
        key.assetId = assetId
        key.instrumentType = instrumentType
        key.instrumentIndex = instrumentIndex
        val cache = optionQuoteCache
        val flag = newSupplierFlag
        val stream = synchronized(cache) {
            val supplier = cache.suppliers[key]
            if (supplier != null) {
                flag[0] = false
                supplier.stream()
            } else {
                val created = cache.factory.invoke(key)
                cache.suppliers[key] = created
                flag[0] = true
                created.stream()
            }.also {
                // the cache keeps the key only when it created a new supplier for it
                if (!flag[0]) {
                    key.recycle()
                }
            }
        }
        return stream
    }

    class MarkupQuoteKey(
        val assetId: Int,
        val candleSize: Int,
        val instrumentType: InstrumentType,
        val leverage: Int,
        val expirationType: ExpirationType
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MarkupQuoteKey) return false

            if (assetId != other.assetId) return false
            if (candleSize != other.candleSize) return false
            if (instrumentType != other.instrumentType) return false
            if (leverage != other.leverage) return false
            if (expirationType != other.expirationType) return false

            return true
        }

        override fun hashCode(): Int {
            var result = assetId
            result = 31 * result + candleSize
            result = 31 * result + instrumentType.hashCode()
            result = 31 * result + leverage
            result = 31 * result + expirationType.hashCode()
            return result
        }

        override fun toString(): String {
            return "MarkupQuoteKey(assetId=$assetId, candleSize=$candleSize, instrumentType=$instrumentType, leverage=$leverage, expirationType=$expirationType)"
        }
    }

    class InstrumentQuoteKey(val pool: Pools.Pool<InstrumentQuoteKey>) : Recyclable {
        var assetId: Int = 0
        var instrumentType: InstrumentType = InstrumentType.UNKNOWN
        var instrumentIndex: Long = 0L

        /** The options' expiration that pricing is asked for, in milliseconds: the same as [instrumentIndex]. */
        val offsetMs: Long
            get() = instrumentIndex

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as InstrumentQuoteKey

            if (assetId != other.assetId) return false
            if (instrumentType != other.instrumentType) return false
            if (instrumentIndex != other.instrumentIndex) return false

            return true
        }

        override fun hashCode(): Int {
            var result = assetId
            result = 31 * result + instrumentType.hashCode()
            result = 31 * result + instrumentIndex.hashCode()
            return result
        }

        override fun recycle() {
            pool.release(this)
        }

        override fun toString(): String {
            return "InstrumentQuoteKey(assetId=$assetId, instrumentType=$instrumentType, instrumentIndex=$instrumentIndex"
        }
    }

}
