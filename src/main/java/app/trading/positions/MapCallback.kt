package app.trading.positions

import com.quavenor.bloc.trading.TradingTask
import com.quavenor.core.rx.IQBehaviorProcessor

/**
 * Run a while after a batch of deal requests has been answered: takes the tasks that have ended
 * (completed or failed) out of [tasks] and publishes what is left through [processor].
 */
class MapCallback(
    val processor: IQBehaviorProcessor<*>,
    val tasks: MutableMap<Any?, TradingTask<*>>
) : Runnable {
    override fun run() {
        val ended = tasks.filterValues { it.processor.hasComplete() || it.processor.hasThrowable() }.keys
        tasks.keys.removeAll(ended)
        @Suppress("UNCHECKED_CAST")
        (processor as IQBehaviorProcessor<Any>).tryOnNext(LinkedHashMap(tasks))
    }
}
