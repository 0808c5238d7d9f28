package sms

import com.quavenor.bloc.trading.TradingTask
import com.quavenor.core.rx.IQBehaviorProcessor

/**
 * Takes the result of a batch of new tasks; [kind] picks the batch. Kind 3: trading tasks keyed
 * by item id. Each task gets its item's entry of the result (a map by item id of the failed ones'
 * error texts; "" when it has none) and completes; the finished tasks then leave the map of running
 * tasks held by [processor].
 */
class SmsConsentReceiver(
    @JvmField val kind: Int,
    @JvmField val tasks: Map<Any?, TradingTask<*>>,
    @JvmField val processor: IQBehaviorProcessor<Any>,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?): Any? {
        when (kind) {
            else -> {
                val results = result as Map<*, *>
                for ((id, task) in tasks) {
                    val taskProcessor = task.processor as io.reactivex.processors.BehaviorProcessor<Any>
                    taskProcessor.onNext(results[id] ?: "")
                    taskProcessor.onComplete()
                }
                val running = processor.processor.value as Map<Any?, TradingTask<*>>?
                if (running != null) {
                    processor.tryOnNext(running - tasks.keys)
                }
            }
        }
        return Unit
    }
}
