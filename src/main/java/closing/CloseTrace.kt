package closing

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.quotes.response.Candle
import tracing.Tracer
import java.util.concurrent.atomic.AtomicReference

/**
 * Ends the trace of a position close that [trace] holds (a trace or a recorder's operation, started when the close
 * request was subscribed; nothing happens when none was): with the attempts made ([retries]) and the
 * [instrumentType], and on success the positions closed and the quote they were closed at.
 */
internal object CloseTrace {
    fun finish(
        trace: AtomicReference<Any?>,
        succeeded: Boolean,
        retries: Int,
        instrumentType: InstrumentType,
        positionIds: List<Long> = emptyList(),
        price: Double? = null,
        quote: Candle? = null,
        quoteTime: Long? = null,
    ) {
        // A sale's close is recorded by the app's recorder (first-commit DispatchFunction1 selector 6), a batch's by the tracer.
        val started = when (val held = trace.getAndSet(null)) {
            is Tracer.Trace -> held
            is app.recorder.Recorder.Operation -> Tracer.Trace(held.category, held.name, held.startedAt)
            else -> return
        }
        started.finish(
            succeeded,
            mapOf(
                "retries" to retries,
                "instrument_type" to instrumentType.serverValue,
                "position_ids" to positionIds,
                "price" to price,
                "quote_close" to quote?.close(),
                "quote_time" to quoteTime,
            ).filterValues { it != null },
        )
    }
}
