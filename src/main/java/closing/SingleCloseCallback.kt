package closing

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.quotes.response.Candle
import handlers.ResultHandlerFunction
import java.util.concurrent.atomic.AtomicReference

/**
 * The positions [positionIds] were closed at [price] ([rawQuote], at [quoteTime] ms), the server's
 * answer being the argument: ends the close's [trace] as a success.
 */
class SingleCloseCallback(
    val trace: AtomicReference<Any?>,
    val retries: Int,
    val instrumentType: InstrumentType,
    val positionIds: List<Long>,
    val price: Double,
    val rawQuote: Candle,
    val quoteTime: Long,
) : ResultHandlerFunction {
    override fun invoke(p1: Any?): Any? {
        CloseTrace.finish(trace, true, retries, instrumentType, positionIds, price, rawQuote, quoteTime)
        return Unit
    }
}
