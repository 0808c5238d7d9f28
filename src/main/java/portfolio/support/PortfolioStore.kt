package portfolio.support

import com.quavenor.core.rx.IQBehaviorProcessor
import com.quavenor.core.rx.RxCommonBiFunction
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.portfolio.hor.PortfolioLastOpenRepository
import com.quavenor.portfolio.hor.PortfolioLastSelectionRepository
import com.quavenor.portfolio.hor.Selection
import io.reactivex.internal.operators.flowable.FlowableSkip
import io.reactivex.internal.operators.flowable.FlowableElementAtSingle

class PortfolioStore(
    val feature: PortfolioFeature,
    val lastSelectionRepository: PortfolioLastSelectionRepository,
    val lastOpenRepository: PortfolioLastOpenRepository,
) {
    val disposables = io.reactivex.disposables.CompositeDisposable()
    val stateProcessor = IQBehaviorProcessor.create<PortfolioStatData>()

    val observedState = stateProcessor.observeOn(RxSchedulers.defaultScheduler)

    // The stats of the portfolio's open positions and pending orders, against the time it was last
    // opened, go into stateProcessor (SwitchingFunction1 kind 5) while the store lives.
    init {
        val portfolio = com.quavenor.portfolio.PortfolioProvider.Default
        disposables.add(
            io.reactivex.rxkotlin.Flowables.combineLatest(
                portfolio.positions, portfolio.observePendingOrders(), lastOpenRepository.streamSupplier.observe(), PortfolioStatCalculator(this)
            ).subscribe(app.functions6.SwitchingFunction1(this, 5)::invoke, com.quavenor.portfolio.PortfolioProvider.Errors::onError)
        )
    }

    // The first stored selection is resolved against the first stats, then the repository stream follows.
    fun selectionStream(): io.reactivex.Flowable<Selection> {
        val lastSelection = lastSelectionRepository.streamSupplier.stream()
        val selection = FlowableElementAtSingle(lastSelection, 0, null)
        val stat = FlowableElementAtSingle(observedState, 0, null)
        // Each selection is resolved against the stats through SelectionResolver, so a stored tab
        // with no content is replaced by one that has content.
        val selectionStream = io.reactivex.Single.zip(selection, stat, RxCommonBiFunction(SelectionResolver()))
            .toFlowable()
        val defaultSelection = FlowableSkip(lastSelection, 1)
        return io.reactivex.Flowable.concat(selectionStream, defaultSelection)
    }
}
