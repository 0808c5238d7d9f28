package closing

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.quotes.response.Candle
import io.reactivex.functions.Action
import java.util.concurrent.atomic.AtomicReference

/** The positions [positionIds] were closed at [price] ([rawQuote], at [quoteTime] ms): ends the close's [trace] as a success. */
class CompletableCloseCallback(
    val trace: AtomicReference<Any?>,
    val retries: Int,
    val instrumentType: InstrumentType,
    val positionIds: List<Long>,
    val price: Double,
    val rawQuote: Candle,
    val quoteTime: Long,
) : Action {
    override fun run() {
        CloseTrace.finish(trace, true, retries, instrumentType, positionIds, price, rawQuote, quoteTime)
    }
}
