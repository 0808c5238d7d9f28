package com.quavenor.kyc.document.upload.poa

import com.quavenor.bloc.trading.TradingTask
import com.quavenor.core.rx.IQBehaviorProcessor

/**
 * Takes the failure of a batch of new tasks; [kind] picks the batch. Kind 2: trading tasks keyed
 * by item id. Each task fails with the error, and the failed tasks leave the map of running tasks
 * held by [processor].
 */
class ConversionRequestFunction(
    @JvmField val kind: Int,
    @JvmField val tasks: Map<Any?, TradingTask<*>>,
    @JvmField val processor: IQBehaviorProcessor<Any>,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(error: Any?): Any? {
        when (kind) {
            else -> {
                val throwable = error as Throwable
                for (task in tasks.values) {
                    task.processor.onError(throwable)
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
