package quotes

import com.quavenor.core.data.model.InstrumentType
import java.util.concurrent.ConcurrentHashMap

/**
 * The last quote of each asset, by asset id, so a row can show the current price without
 * subscribing to the quote stream. One per process ([instance]).
 */
class QuoteCache {

    private val quotes = ConcurrentHashMap<Int, Quote>()

    /** The last quote kept for [assetId], or null when none has come yet. */
    fun getQuote(assetId: Int): Quote? = quotes[assetId]

    /** The bid and ask of one asset at one moment. */
    class Quote(val bid: Double, val ask: Double) {
        /** The price a buy pays; one ask serves every instrument type and multiplier. */
        fun getAsk(instrumentType: InstrumentType, multiplier: Long): Double = ask

        /** The price a sell gets; one bid serves every instrument type and multiplier. */
        fun getBid(instrumentType: InstrumentType, multiplier: Long): Double = bid
    }

    companion object {
        private val INSTANCE = QuoteCache()

        @JvmStatic
        fun instance(): QuoteCache = INSTANCE
    }
}
