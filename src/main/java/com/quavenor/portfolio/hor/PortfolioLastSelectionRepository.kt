package com.quavenor.portfolio.hor

import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import io.reactivex.processors.PublishProcessor
import portfolio.support.PortfolioStreamThunk

/**
 * Keeps which portfolio tab was shown last. The stream follows newly opened positions and summary
 * updates (built by [PortfolioStreamThunk] kind 0), and any selection pushed through [select].
 */
class PortfolioLastSelectionRepository {

    /** Selections chosen by the user; merged into the live stream. */
    val selectionUpdates: PublishProcessor<Selection> = PublishProcessor.create()

    @Suppress("UNCHECKED_CAST")
    val streamSupplier: RxLiveStreamSupplier<Selection> by lazy {
        PortfolioStreamThunk(this, 0).invoke() as RxLiveStreamSupplier<Selection>
    }

    fun select(selection: Selection) {
        selectionUpdates.onNext(selection)
    }
}
