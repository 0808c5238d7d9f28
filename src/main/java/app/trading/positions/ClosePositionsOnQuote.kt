/*
 * Wraps a position-closing request in side-effect hooks for a given quote, without subscribing to
 * it. A fresh error holder is shared by the subscribe hook and by the completion and error
 * callbacks. The completion callback also receives the retries, the instrument type, the position
 * ids and values taken from the quote.
 */
package app.trading.positions

import closing.CompletableCloseCallback
import closing.CompletableCloseErrorCallback
import com.quavenor.asset.model.MarkupQuote
import com.quavenor.core.data.model.InstrumentType
import app.callbacks5.IndexedChartConsumer
import app.emailconfirm.di.ChatEventConsumerAlt
import app.functions9.LambdaDispatcher
import io.reactivex.Completable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.completable.CompletableFromSingle
import io.reactivex.internal.operators.completable.CompletablePeek
import java.util.concurrent.atomic.AtomicReference

class ClosePositionsOnQuote(
    val request: CompletableFromSingle<*>,
    val retries: Int,
    val instrumentType: InstrumentType,
    val positionIds: List<Long>
) : Function1<MarkupQuote, Any> {

    override fun invoke(quote: MarkupQuote): Any {
        // The quote's price and time are captured now, so the completion callback sees the quote
        // that triggered this call.
        val selectedTab = quote.price
        val amount = quote.time.millis()

        // A new holder is created for each quote, so separate invocations never share error state.
        val errors = AtomicReference<Any?>()

        // Of the CompletablePeek slots, only onSubscribe carries a hook; the error, completion,
        // terminate and dispose slots are no-ops.
        val closing: Completable = CompletablePeek(
            request,
            ChatEventConsumerAlt(LambdaDispatcher(errors, 8), 5),
            Functions.emptyConsumer(),
            Functions.EMPTY_ACTION,
            Functions.EMPTY_ACTION
        , io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION).doOnComplete(
            CompletableCloseCallback(
                errors,
                retries,
                instrumentType,
                positionIds,
                selectedTab,
                quote.rawQuote,
                amount
            )
        )
        // The error callback gets only the holder, the retries and the instrument type, not the
        // positions or quote values.
        return closing.doOnError(
            IndexedChartConsumer(
                CompletableCloseErrorCallback(errors, retries, instrumentType),
                2
            )
        )
    }
}
