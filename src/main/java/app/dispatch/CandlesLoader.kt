package app.dispatch

import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.quoteshistory.response.CandlesCompact
import io.reactivex.Flowable

/**
 * Loads the candles of the chart [source] (its asset and candle size) from [fromTime] to [toTime]
 * (seconds) from the quotes history service ("get-candles"); the input says whether the improved
 * charts ("graph-improvements") are on, which ask for the second version of the answer.
 */
class CandlesLoader(
    @JvmField val source: QualifierConstants,
    @JvmField val fromTime: Int,
    @JvmField val toTime: Int
) : (Any?) -> Any? {

    override fun invoke(improved: Any?): Any? {
        val stream: Flowable<CandlesCompact> = CoreServices.requests()
            .request(CandlesCompact::class.java, "get-candles")
            .microservice("quotes-history")
            .param(source.assetId, "active_id")
            .param(source.candleSize, "size")
            .param(fromTime, "from")
            .param(toTime, "to")
            .version(if (improved as Boolean) "2.0" else "1.0")
            .build()
            .toFlowable()
        return stream
    }
}
