package com.quavenor.fragment.rightpanel.binary

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import viewmodel.BaseViewModel

/** The model of the binary options deal panel: the deal amount the panel shows, for its prices. */
class BinaryRightPanelViewModel : BaseViewModel() {

    private val amounts: BehaviorProcessor<Pair<Double, Int>> = BehaviorProcessor.create()

    /** Takes the panel's deal amount, with the digits it is shown with. */
    @JvmField
    val priceUpdater = PriceUpdater { amount, precision -> amounts.onNext(amount to precision) }

    /** The deal amounts given to [priceUpdater], with their digits. */
    val dealAmounts: Flowable<Pair<Double, Int>> get() = amounts

    /** Each call gives the latest deal amount, with its digits, once it is there. */
    @JvmField
    val priceFlow: () -> Single<Pair<Double, Int>> = { amounts.firstOrError() }

    fun interface PriceUpdater {
        fun update(amount: Double, precision: Int)
    }
}
