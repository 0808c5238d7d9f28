/*
 * Turns one emitted (Optional, Order) pair into a MarginTpslViewModel.Params bundle for the TP/SL
 * dialog. The invoke method unpacks the pair and builds single-value Flowables from the order: the
 * PRICE kind, the count and the price. It also derives streams from the injected tpslSource and
 * the dialog view model. The three constructor sources for price, count and balance go into the
 * params unchanged. No state is kept between calls, and each call builds fresh streams.
 */
package app.callbacks2

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.position.TPSLKind
import com.quavenor.core.util.Optional
import com.quavenor.fragment.rightpanel.margin.tpsl.MarginTpslDialogViewModel
import com.quavenor.portfolio.position.Order
import com.quavenor.tpsl.MarginTpslViewModel
import app.dispatch.FunctionAdapter
import app.dispatch.IndexedFunctionAdapter
import app.dispatch.MappingFunction2
import app.dispatch.TransformFunction
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged
import io.reactivex.internal.operators.flowable.FlowableMap
import io.reactivex.internal.operators.single.SingleFlatMapPublisher

// Builds the TP/SL view model inputs from an (optional, order) pair.
class MarginTpslMapper(
    @JvmField val tpslSource: SingleFlatMapPublisher<*, *>,
    @JvmField val viewModel: MarginTpslDialogViewModel,
    @JvmField val priceSource: FlowableMap<*, *>,
    @JvmField val countSource: FlowableMap<*, *>,
    @JvmField val balanceSource: SingleFlatMapPublisher<*, *>
) : Function1<Any, Any> {

    override fun invoke(o1: Any): Any {
        // The input must be a Pair whose first element is an Optional and whose second is an
        // Order; any other shape fails with ClassCastException.
        val (first, second) = o1 as Pair<*, *>
        val optional = first as Optional<*>
        val order = second as Order
        val transformFunction = TransformFunction(1)
        val functionAdapter = FunctionAdapter(transformFunction, 2)
        val mapped = tpslSource.map(functionAdapter)
        // Consecutive equal values from the mapped tpslSource are dropped, so downstream only sees
        // changes.
        val distinct = FlowableDistinctUntilChanged(mapped, Functions.identity(), io.reactivex.internal.functions.ObjectHelper.equalsPredicate())
        val call = order.isCall
        val instrumentType: InstrumentType = order.instrumentType
        // Whether the Optional holds a value becomes the params' present flag, independent of what
        // that value is.
        val present = optional.isPresent()
        val kind = io.reactivex.Flowable.just(TPSLKind.PRICE)
        val count = io.reactivex.Flowable.just(order.count)
        val orderStream = viewModel.observeOrder(order)
        val mappingFunction = MappingFunction2(1)
        val margin = orderStream.map(IndexedFunctionAdapter(mappingFunction, 2))
        val id = order.numericId()
        // The order's price is wrapped in Optional.of and emitted once.
        val price = io.reactivex.Flowable.just(Optional.of(order.price()))
        val listener = DialogViewModelFunction(viewModel, 0)
        // Re-emits tpslSource items unchanged and reports each one to the dialog view model
        // through the listener; nothing runs until something subscribes.
        val updates = tpslSource.doOnNext(ConsumerAdapter(listener, 0))
        val boxedId: Long = id
        // Arguments are positional and must match the Params constructor; the leading false, the
        // trailing null and 32771 are passed as given.
        return MarginTpslViewModel.Params(
            false, present, call, instrumentType, kind,
            priceSource, countSource, balanceSource,
            price, count, margin, distinct, boxedId, updates,
            null, 32771
        )
    }
}
