package com.quavenor.core.data.mediators

import balancemediator.BalanceMediator
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

/**
 * Keeps the user's balances in step; one per app component. Holds the selected balance with its
 * margin side and replays the latest to each new observer.
 */
class BalanceMediatorImpl : BalanceMediator {

    private val selected = BehaviorProcessor.create<MarginalBalanceData>()

    /** Makes [data] the selected balance and tells the observers. */
    fun select(data: MarginalBalanceData) = selected.onNext(data)

    override fun observeMarginalBalance(): Flowable<MarginalBalanceData> = selected.onBackpressureLatest()

    override fun observeBalance(): Flowable<BalanceData> =
        observeMarginalBalance().map { BalanceData(it.balance, it.currency, true) }

    override fun getBalanceData(): BalanceData? = selected.value?.let { BalanceData(it.balance, it.currency, true) }
}
