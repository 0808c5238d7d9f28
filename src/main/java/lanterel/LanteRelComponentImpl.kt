package lanterel

import com.quavenor.lanterel.di.LanteRelComponent
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import usecase.TrailingResetUseCase

/** The trade room's component: it keeps the trade room's use cases. */
class LanteRelComponentImpl : LanteRelComponent {

    /** Resets of the trade room's deal amount; a reset makes the trailing panel pick its position afresh. */
    class BalanceDealResets : TrailingResetUseCase {
        private val resets = PublishProcessor.create<Unit>()

        /** Tells those who watch that the deal was reset. */
        fun reset() = resets.onNext(Unit)

        override fun observeResets(): Flowable<Unit> = resets
    }

    private val balanceDealResets = BalanceDealResets()

    /** Hands out the trade room's deal resets. */
    val balanceDealUseCaseProvider: javax.inject.Provider<TrailingResetUseCase> =
        javax.inject.Provider { balanceDealResets }
}
