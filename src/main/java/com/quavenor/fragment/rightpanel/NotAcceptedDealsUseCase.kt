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
