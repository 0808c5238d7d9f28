package com.quavenor.fragment.rightpanel

import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

/**
 * Keeps the deals of the chart tab that the server has not accepted yet, as the panel last gave
 * them ([update]), and emits them again on each change ([notAcceptedDeals]); none at first.
 */
class NotAcceptedDealsUseCase {

    private val deals: BehaviorProcessor<List<Any?>> = BehaviorProcessor.createDefault(emptyList())

    /** The deals not accepted yet, now and on each change. */
    val notAcceptedDeals: Flowable<List<Any?>>
        get() = deals

    /** The pending orders the server has not accepted yet ([PendingOrders.observe]); none at first. */
    val notAcceptedEllaTorOrders = PendingOrders()

    /** Keeps the pending orders not accepted yet and emits them again on each change. */
    class PendingOrders {
        private val orders: BehaviorProcessor<List<Any?>> = BehaviorProcessor.createDefault(emptyList())

        fun observe(): Flowable<List<Any?>> = orders

        fun update(items: List<Any?>) = orders.onNext(items)
    }

    /** The state the deals are shown with: the pending orders not accepted yet. */
    val stateSource: PendingOrders get() = notAcceptedEllaTorOrders

    /** The deals not accepted yet, by asset ([DealsRepository.observeDeals]). */
    val dealsRepository = DealsRepository()

    /** Reads the deals not accepted yet. */
    inner class DealsRepository {
        /**
         * The deals not accepted yet of the asset [assetId], now and on each change: the use case
         * keeps one chart tab's deals, so these are all of them.
         */
        @Suppress("UNUSED_PARAMETER")
        fun observeDeals(assetId: Int): Flowable<List<Any?>> = deals
    }

    /** Takes [items] as the deals not accepted yet. */
    fun update(items: List<Any?>) {
        deals.onNext(items)
    }

    companion object {
        /** A new use case for the screens of [activity]; each call makes its own. */
        @JvmStatic
        fun create(activity: FragmentActivity): NotAcceptedDealsUseCase = NotAcceptedDealsUseCase()
    }
}
