/*
 * Builds streams of TradingState updaters for one asset and instrument from ExpirableRepository
 * flows. zipStates yields one snapshot updater, while combineStates keeps emitting as its sources
 * change. Both pass the values to factories that hold this service, so the updaters can use
 * dealLimits and format later.
 */
package app.trading.option

import androidx.compose.ui.graphics.F0_2
import app.functions.ForwardingAdapter
import app.functions.ForwardingFunction
import app.callbacks7.InstrumentFormatter
import app.callbacks7.TradingState
import app.deallimits.DealLimits
import app.functions8.ViewModelCallbacks
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.instrument.expirable.ExpirableRepository
import com.quavenor.instruments.CfdInstrument
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.internal.operators.flowable.FlowableElementAtSingle
import java.util.UUID

class ExpirableInstrumentService(
    val repo: ExpirableRepository,
    val format: InstrumentFormatter,
    val dealLimits: DealLimits
) : InstrumentSource {

    override fun zipStates(asset: Asset, instrumentId: UUID): Flowable<Function1<TradingState, TradingState>> {
        // Only the first item of each of these two flows is used, and each is taken as a Single.
        val investmentSource = FlowableElementAtSingle(repo.expirations(), 0, null)
        val balanceSource = FlowableElementAtSingle(repo.strikeQuotes(), 0, null)
        val quoteFlow = repo.instrumentState(asset, instrumentId)
        // Zip waits for all four sources, applies the adapter once, and toFlowable turns the
        // result into a one-item stream. A failure in any source fails the whole result.
        return Single.zip(
            investmentSource,
            balanceSource,
            F0_2.a(quoteFlow, quoteFlow),
            repo.cfdInstruments(asset, instrumentId).cast(CfdInstrument::class.java),
            ForwardingAdapter(InvestmentStateFactory(this, asset), 4) as io.reactivex.functions.Function4<java.math.BigDecimal, com.quavenor.core.data.mediators.AvailableBalanceData, Any, CfdInstrument, Function1<TradingState, TradingState>>
        ).toFlowable()
    }

    /**
     * Merge interleaves two streams. combineLatest emits once all three sources have emitted, and
     * again on every change after that. The options flow, given a BinaryOptionFilter, is mapped
     * separately.
     */
    override fun combineStates(asset: Asset, instrumentId: UUID): Flowable<Function1<TradingState, TradingState>> =
        Flowable.merge(
            Flowable.combineLatest(
                repo.expirations(), repo.strikeQuotes(), repo.instrumentState(asset, instrumentId),
                CombineLatestAdapter(TpslConfig(this, asset))),
            repo.optionsFlow(instrumentId, asset, BinaryOptionFilter())
                .map(ForwardingFunction(ViewModelCallbacks(this, 3), 3))
    ) as Flowable<Function1<TradingState, TradingState>>
}
