package adapters

import io.reactivex.Flowable
import java.util.concurrent.TimeUnit

/**
 * Turns the time from which a new code may be requested (epoch milliseconds, as the resend result
 * stores it; 0 when none was stored) into the milliseconds left until then: once a second, ending
 * with 0. A time already past gives 0 at once. [target] is the view model the countdown runs for;
 * the [kind] only named the call site.
 */
class RequestTimeSwitch(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val availableAt = value as Long
        if (availableAt - System.currentTimeMillis() <= 0L) {
            return Flowable.just(0L)
        }
        return Flowable.interval(0L, 1L, TimeUnit.SECONDS)
            .map { maxOf(0L, availableAt - System.currentTimeMillis()) }
            .takeUntil { it == 0L }
    }
}
