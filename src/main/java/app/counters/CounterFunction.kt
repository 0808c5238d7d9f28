package app.counters

import io.reactivex.Flowable
import java.util.concurrent.atomic.AtomicInteger

/**
 * Counts attempts in [counter]; [kind] selects the callback. Kind 11 handles one error of a
 * retried stream: it counts the attempt and emits its number, which resubscribes the source.
 */
class CounterFunction(@JvmField val counter: AtomicInteger, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        p1 as Throwable
        return Flowable.just(counter.incrementAndGet())
    }
}
