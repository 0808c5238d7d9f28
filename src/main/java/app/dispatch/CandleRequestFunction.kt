package app.dispatch

import bus.BusEventFactory
import candles.CandleParams
import com.quavenor.core.CoreAccess
import com.quavenor.core.microservices.quotes.response.Candle
import reactive.EventFlow
import java.util.concurrent.TimeUnit

/**
 * Builds the stream of generated candles for [activeId] and [size]; the input tells whether prices are enabled.
 */
class CandleRequestFunction(val owner: QuotesManagerImpl, val activeId: Int, val size: Int) : Function1<Any?, Any?> {

    override fun invoke(result: Any?): Any? {
        val isPriceEnabled = result as Boolean
        val unit = TimeUnit.MILLISECONDS
        val stream: EventFlow<*>
        // An unsupported size gives an error stream instead of throwing, so the failure reaches
        // subscribers.
        if (!Candle.SIZES.contains(size)) {
            stream = EventFlow.error<Candle>(IllegalArgumentException("Size is not valid: $size"))
        } else {
            val builder = (CoreAccess.eventFactory() as BusEventFactory).create(Candle::class.java, "candle-generated")
            // the event version depends on whether prices are enabled
            builder.version = if (isPriceEnabled) "2.0" else "1.0"
            builder.params = CandleParams(activeId, size)
            // The throttle interval is given in milliseconds; here it is zero.
            builder.throttleMillis = unit.toMillis(0L)
            builder.putParameter(activeId, "active_id")
            builder.putParameter(size, "size")
            builder.shared = true
            stream = builder.build()
        }
        return stream
    }
}
