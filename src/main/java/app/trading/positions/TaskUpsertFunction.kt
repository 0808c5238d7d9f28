/*
 * Returns the Completable for a task keyed by identifiable.id in the task map. An existing task is
 * reused, and its processor's completion is awaited. Otherwise a TradingTask with a new
 * BehaviorProcessor is added, the grown map is emitted to processor, and the factory's Completable
 * is returned with hooks that get the task, processor and identifiable.
 */
package app.trading.positions

import app.callbacks4.InstrumentLambda
import com.quavenor.bloc.trading.TradingTask
import com.quavenor.core.rx.IQBehaviorProcessor
import com.quavenor.core.ui.widget.recyclerview.adapter.diff.Identifiable
import handlers.CompletableConsumer
import io.reactivex.Completable
import io.reactivex.internal.operators.flowable.FlowableIgnoreElementsCompletable
import io.reactivex.processors.BehaviorProcessor

class TaskUpsertFunction(
    val identifiable: Identifiable,
    val processor: IQBehaviorProcessor<Map<Any?, TradingTask<*>>>,
    val factory: Function1<Any?, Any?>,
) : Function1<Map<Any?, TradingTask<*>>, Any?> {

    override fun invoke(tasks: Map<Any?, TradingTask<*>>): Any? {
        val oldTask = tasks[identifiable.id]
        return if (oldTask != null) {
            // Joining the running task avoids starting a second operation for the same id; the
            // Completable ends when that task's processor terminates.
            FlowableIgnoreElementsCompletable(oldTask.processor)
        } else {
            val tradingTask = TradingTask(identifiable, BehaviorProcessor.create<Any?>())
            // The plus operator builds a new map, leaving the incoming map unchanged.
            val result = tasks + (identifiable.id to tradingTask)
            // The map holding the new task is emitted before the factory's Completable is created.
            processor.tryOnNext(result)

            (factory.invoke(identifiable) as Completable)
                .doOnError(CompletableConsumer(InstrumentLambda(tradingTask, processor, 4, identifiable), 9))
                .doOnComplete(PopupLiveDataObserver(tradingTask, processor, identifiable))
        }
    }
}
