package com.quavenor.instrument.marginal

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

/** Counts the buys of the margin trading panel that went through, and tells each one. */
class BuyTracker {

    private val buys = PublishProcessor.create<Int>()

    @Volatile
    var successfulBuys: Int = 0
        private set

    fun onBuySuccess() {
        synchronized(this) { buys.onNext(++successfulBuys) }
    }

    /** The number of buys so far, after each one. */
    fun observeBuys(): Flowable<Int> = buys
}
