package app.sources

import com.quavenor.bloc.trading.TradingTask
import io.reactivex.SingleEmitter

/**
 * Hands the result of a trading task ([extra]) to the Single that waits for it ([target], its
 * emitter) as that Single's value, paired with the task's item. [kind] only named the caller's case.
 */
class CoreSource(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val extra: Any,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        (target as SingleEmitter<Any>).onSuccess((extra as TradingTask<*>).identifiable to p1)
        return Unit
    }
}
