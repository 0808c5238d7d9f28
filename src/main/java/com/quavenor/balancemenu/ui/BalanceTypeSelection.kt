package com.quavenor.balancemenu.ui

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

/** The balance types the user picks in the balances menu (1 the real balance, 4 the practice one), as they are picked. */
class BalanceTypeSelection {
    private val types: PublishProcessor<Int> = PublishProcessor.create()

    /** Tells the observers that the balance of [type] was picked. */
    fun publish(type: Int) = types.onNext(type)

    /** Each type picked from now on. */
    fun observe(): Flowable<Int> = types.onBackpressureLatest()
}
