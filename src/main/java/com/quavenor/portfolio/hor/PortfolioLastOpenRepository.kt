package com.quavenor.portfolio.hor

import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import io.reactivex.processors.PublishProcessor
import portfolio.support.PortfolioActionThunk

/**
 * Keeps the time the portfolio was last opened. Each value put into [store] is written to the
 * current user's prefs ("key_last_open") by the live stream of [PortfolioActionThunk] kind 0,
 * which starts with the stored value.
 */
class PortfolioLastOpenRepository {

    val store: PublishProcessor<Long> = PublishProcessor.create()

    @Suppress("UNCHECKED_CAST")
    val streamSupplier: RxLiveStreamSupplier<Long> by lazy {
        PortfolioActionThunk(this, 0).invoke() as RxLiveStreamSupplier<Long>
    }

    fun save(time: Long) {
        store.onNext(time)
    }
}
