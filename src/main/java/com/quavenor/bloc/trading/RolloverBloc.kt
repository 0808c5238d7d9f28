package com.quavenor.bloc.trading

import com.google.gson.JsonElement
import com.quavenor.core.data.requests.RequestBuilder
import com.quavenor.core.ui.widget.recyclerview.adapter.diff.Identifiable
import com.quavenor.portfolio.position.Position
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

/**
 * Rolls open positions over to the next expiration on the server. While a position is being
 * rolled over its task is in [rolloverPositionTasks], under the position's id.
 */
class RolloverBloc {

    companion object {

        private val tasks: BehaviorProcessor<Map<Any?, TradingTask<*>>> = BehaviorProcessor.createDefault(emptyMap())

        /** The positions being rolled over now, by position id. */
        @JvmStatic
        val rolloverPositionTasks: Flowable<Map<Any?, TradingTask<*>>> get() = tasks

        /** Rolls the position over; it is in [rolloverPositionTasks] until the request ends. */
        @JvmStatic
        fun rollover(position: Position): Completable =
            Completable.defer {
                val task = TradingTask(RollingOver(position.id), BehaviorProcessor.create<Any?>())
                tasks.onNext(tasks.value.orEmpty() + (position.id to task))
                RequestBuilder<JsonElement>(JsonElement::class.java, "rollover-position")
                    .apply { isCacheable = false }
                    .param(position.positionId(), "position_id")
                    .exec().ignoreElement()
                    .doOnComplete { task.processor.onComplete() }
                    .doOnError { task.processor.onError(it) }
                    .doFinally { tasks.value.orEmpty().let { if (it[position.id] === task) tasks.onNext(it - position.id) } }
            }
    }

    private class RollingOver(override val id: Any?) : Identifiable
}
