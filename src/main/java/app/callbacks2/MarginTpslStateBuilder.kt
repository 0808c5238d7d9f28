/*
 * Builds the parameters for the margin TPSL view model from a pair of an optional and a position.
 * Three streams pass straight through from the constructor. The position's current values are read
 * once, some wrapped in single-value streams. Two live streams are created on each call: updates
 * from the cached portfolio for assetId, with consecutive repeats dropped, and the dialog view
 * model's updates for this position. The optional supplies only hasBalance, through whether it
 * holds a value.
 */
package app.callbacks2

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.position.TPSLKind
import com.quavenor.core.util.Optional
import com.quavenor.fragment.rightpanel.margin.tpsl.MarginTpslDialogViewModel
import com.quavenor.portfolio.PortfolioProvider.CachedPortfolioProvider
import com.quavenor.portfolio.cache.observePositionByUid
import com.quavenor.portfolio.position.Position
import com.quavenor.tpsl.MarginTpslViewModel

import comparers.ObjectsEqual
import reactive.FlowStream

import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableMap
import io.reactivex.internal.operators.single.SingleFlatMapPublisher

import kotlin.jvm.functions.Function1

class MarginTpslStateBuilder(
    val assetId: String,
    val viewModel: MarginTpslDialogViewModel,
    val closeSignal: FlowableMap<*, *>,
    val quotesFlow: FlowableMap<*, *>,
    val balanceFlow: SingleFlatMapPublisher<*, *>
) : Function1<Pair<Optional<*>, Position>, MarginTpslViewModel.Params> {
    override fun invoke(data: Pair<Optional<*>, Position>): MarginTpslViewModel.Params {
        val (optional, position) = data

        // Identity key plus ObjectsEqual.DEFAULT drops consecutive equal items from the mapped
        // position stream. A new stream is built on every invoke, even for the same assetId.
        val activePositionFlow = io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged(
            CachedPortfolioProvider.observePositionByUid(assetId).map(FunctionAdapter(IndexedFunction(0), 0)),
            Functions.identity(),
            ObjectsEqual.DEFAULT
        )
        val isActive = position.isActive()
        val instrumentType: InstrumentType = position.instrumentType
        // Only presence matters here; the optional's content is never read.
        val hasBalance = optional.isPresent()
        // The SL parameter type is fixed to PRICE, whatever the position holds.
        val slParamType = FlowStream.just(TPSLKind.PRICE)
        // Count and status are snapshots taken when invoke runs and do not follow later changes to
        // the position.
        val count = FlowStream.just(position.count)
        // Unlike activePositionFlow, this stream is keyed by the position object rather than by
        // assetId.
        val closeActivePosition = viewModel.positionUpdates(position).map(MapperBridge(IndexedMapper(0), 0))
        val leverage = position.leverage()
        val status = FlowStream.just(Optional.of(position.tpslState()))

        return MarginTpslViewModel.Params(
            hasBalance = hasBalance,
            isActive = isActive,
            instrumentType = instrumentType,
            slParamType = slParamType,
            closeSignal = closeSignal,
            quotesFlow = quotesFlow,
            balanceFlow = balanceFlow,
            status = status,
            count = count,
            closeActivePosition = closeActivePosition,
            positionEventFlow = activePositionFlow,
            leverage = leverage
        )
    }
}
