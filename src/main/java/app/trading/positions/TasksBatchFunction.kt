/*
 * Batch form of task upserting: splits items by whether their id already has a task in the map.
 * New items get TradingTasks, the full map is emitted once, and factory is called once with the
 * whole new-item list; its hooks get the new-task map and processor. Existing tasks are each
 * turned into a Single, run together and collected into one list mapped by MappingFunction. Both
 * sides always yield a Single, and the two results are zipped and merged.
 */
package app.trading.positions

import app.callbacks4.FunctionAdapter4
import app.callbacks4.MappingFunction
import com.quavenor.bloc.trading.TradingTask
import com.quavenor.core.rx.IQBehaviorProcessor
import com.quavenor.core.ui.widget.recyclerview.adapter.diff.Identifiable
import com.quavenor.kyc.document.upload.poa.ConversionRequestFunction
import app.zenmerio.lambdas.DelegatingFunction
import errors.SingleErrorConsumer
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.internal.operators.flowable.FlowableFlatMapPublisher
import io.reactivex.internal.operators.single.SingleInternalHelper
import io.reactivex.processors.BehaviorProcessor
import listcallbacks.ListCallback
import merge.MergeFunctions
import sms.SmsConsentReceiver

class TasksBatchFunction(
    val items: List<Identifiable>,
    val processor: IQBehaviorProcessor<Any>,
    val factory: Function1<Any?, Any?>
) : Function1<Map<Any?, TradingTask<*>>, Any> {

    override fun invoke(tasks: Map<Any?, TradingTask<*>>): Any {
        val newItems = ArrayList<Identifiable>()
        val oldTasks = ArrayList<TradingTask<*>>()

        // Duplicate ids are not merged: two new items with id 7 both go to newItems, so factory
        // receives both.
        for (item in items) {
            val oldTask = tasks[item.id]
            if (oldTask != null) {
                oldTasks.add(oldTask)
            } else {
                newItems.add(item)
            }
        }

        // An empty map stands in when there are no new items, so the zip below always has two
        // sources.
        val newSingle: Single<*> = if (newItems.isEmpty()) {
            Single.just(emptyMap<Any?, Any?>())
        } else {
            val newTasks: MutableMap<Any?, TradingTask<*>> = LinkedHashMap()
            // The copy keeps the incoming map unchanged while the new tasks are added.
            val allTasks = tasks.toMutableMap()

            for (item in newItems) {
                val tradingTask = TradingTask(item, BehaviorProcessor.create<Any?>())
                // With duplicate new ids, the later item's task overwrites the earlier one in both
                // maps.
                newTasks[item.id] = tradingTask
                allTasks[item.id] = tradingTask
            }
            // The whole map is emitted once, before factory is called.
            processor.tryOnNext(allTasks)

            (factory.invoke(newItems) as Single<Any?>)
                .doOnSuccess(ListCallback(SmsConsentReceiver(3, newTasks, processor), 6))
                .doOnError(SingleErrorConsumer(ConversionRequestFunction(2, newTasks, processor), 7))
        }

        val existingSingle: Single<*> = if (oldTasks.isEmpty()) {
            Single.just(emptyMap<Any?, Any?>())
        } else {
            val sources = oldTasks.map { oldTask ->
                Single.create(DelegatingFunction(oldTask, 13))
            }

            // Unlimited concurrency subscribes to every existing-task Single at once. With
            // delayErrors false, the first error fails the whole list.
            io.reactivex.internal.operators.single.SingleMap(
                io.reactivex.internal.operators.flowable.FlowableToListSingle(
                    FlowableFlatMapPublisher(Flowable.fromIterable(sources), SingleInternalHelper.toFlowable(), false, Int.MAX_VALUE, Flowable.bufferSize())
                ),
                FunctionAdapter4(MappingFunction(12), 22)
            )
        }

        // The zip waits for both sides, so the result arrives only after the new batch and every
        // existing task finish.
        return Single.zip(newSingle, existingSingle, DebouncedFunction(MergeFunctions(1)))
    }
}
