package portfolio.support

import com.quavenor.core.rx.IQBehaviorProcessor
import com.quavenor.core.rx.RxCommonBiFunction
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.portfolio.hor.PortfolioLastOpenRepository
import com.quavenor.portfolio.hor.PortfolioLastSelectionRepository
import com.quavenor.portfolio.hor.Selection
import io.reactivex.internal.operators.flowable.F_2
import io.reactivex.internal.operators.flowable.k

class PortfolioStore(
    val feature: PortfolioFeature,
    val lastSelectionRepository: PortfolioLastSelectionRepository,
    val lastOpenRepository: PortfolioLastOpenRepository,
) {
    val disposables = xo.a_2()
    val stateProcessor = IQBehaviorProcessor.create<PortfolioStatData>()

    val observedState = stateProcessor.O(RxSchedulers.defaultScheduler)

    // The first stored selection is resolved against the first stats, then the repository stream follows.
    fun selectionStream(): vo.f<Selection> {
        val lastSelection = lastSelectionRepository.streamSupplier.stream()
        val selection = k(lastSelection)
        val stat = k(observedState)
        // Each selection is resolved against the stats through SelectionResolver, so a stored tab
        // with no content is replaced by one that has content.
        val selectionStream = vo.r_2.r(selection, stat, RxCommonBiFunction(SelectionResolver()))
            .p()
        val defaultSelection = F_2(lastSelection)
        return vo.f.p(selectionStream, defaultSelection)
    }
}
