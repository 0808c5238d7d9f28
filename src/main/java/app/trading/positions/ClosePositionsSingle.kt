/*
 * Single-based counterpart of ClosePositionsOnQuote: for a quote, it decorates the request with a
 * subscribe hook, a success callback and an error callback, all sharing one error holder. Nothing
 * runs until the caller subscribes. The success callback gets the retries, instrument type,
 * position ids, the quote's price and raw quote, and its time in milliseconds. The error callback
 * gets only the holder, the retries and the instrument type.
 */
package app.trading.positions

import app.callbacks4.DigitalConfirmationConsumer
import closing.LoadCallback
import closing.SingleCloseCallback
import com.quavenor.asset.model.MarkupQuote
import com.quavenor.core.data.model.InstrumentType
import app.callbacks5.IndexedChatConsumer
import app.functions3.DispatchFunction1
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicReference
import app.callbacks2.ViewModelConsumer

class ClosePositionsSingle(
    val request: Single<*>,
    val retries: Int,
    val instrumentType: InstrumentType,
    val positionIds: ArrayList<Long>,
) : Function1<MarkupQuote, Any> {

    override fun invoke(quote: MarkupQuote): Any {
        val selectedTab = quote.price
        val amount = quote.time.millis()

        // A fresh holder per invocation keeps each returned Single's hooks tied to each other
        // alone.
        val errors = AtomicReference<Any?>()

        // Subscribe hooks run before the request is subscribed, so the holder is set up before
        // success or error can fire.
        return io.reactivex.internal.operators.single.SingleDoOnSubscribe(
            request,
            DigitalConfirmationConsumer(DispatchFunction1(errors, 6), 5)
        )
            .doOnSuccess(
                ViewModelConsumer(
                    SingleCloseCallback(
                        errors,
                        retries,
                        instrumentType,
                        positionIds,
                        selectedTab,
                        quote.rawQuote,
                        amount
                    ),
                    5
                )
            )
            .doOnError(
                IndexedChatConsumer(
                    LoadCallback(errors, retries, instrumentType),
                    2
                )
            )
    }
}
