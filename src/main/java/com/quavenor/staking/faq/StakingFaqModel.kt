package com.quavenor.staking.faq

import androidx.lifecycle.ViewModel
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

/**
 * The staking FAQ screen's model: the experiment fields its questions and answers are read from
 * ([expFields]) and the taps on its rows ([events]), each the [FaqItem] tapped.
 */
class StakingFaqModel(val expFields: ExpFields) : ViewModel() {

    private val clicks: PublishProcessor<FaqItem> = PublishProcessor.create()

    /** The rows tapped, one item per tap. */
    val events: Flowable<FaqItem> get() = clicks

    /** A tap on the row of [item]. */
    fun onItemClick(item: FaqItem) {
        clicks.onNext(item)
    }
}
