package com.quavenor.bloc.trading

import com.quavenor.core.ui.widget.recyclerview.adapter.diff.Identifiable
import io.reactivex.processors.BehaviorProcessor

/**
 * A deal request on [identifiable] (a position being closed) that is under way: [processor]
 * completes when the request succeeds and fails with its error.
 */
class TradingTask<T>(val identifiable: Identifiable, val processor: BehaviorProcessor<T>) {

    /** The same as [processor]. */
    val subject: BehaviorProcessor<T> get() = processor

    /** The same as [processor]: completing it ends the task, an error fails it. */
    val completion: BehaviorProcessor<T> get() = processor

    /** The request's outcome: [processor], whose value is the request's result, as a stream of any value. */
    @Suppress("UNCHECKED_CAST")
    val request: io.reactivex.Flowable<Any> get() = processor as io.reactivex.Flowable<Any>
}
