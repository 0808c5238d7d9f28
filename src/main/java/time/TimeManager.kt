package time

import io.reactivex.Flowable
import java.util.concurrent.TimeUnit

/**
 * The app's clock: device time corrected by [serverOffset], the server's lead over the device in
 * milliseconds.
 */
class TimeManager(private val serverOffset: () -> Long = { 0L }) {

    /**
     * The corrected time in milliseconds, at once and then every [period]; the offset is read once
     * per subscription.
     */
    fun getFlowableCorrectedOnce(period: Long, unit: TimeUnit): Flowable<Long> = Flowable.defer {
        val offset = serverOffset()
        Flowable.interval(0, period, unit).map { System.currentTimeMillis() + offset }
    }

    /** The corrected time in milliseconds, now. */
    fun currentTime(): Long = System.currentTimeMillis() + serverOffset()

    /** The same as [currentTime], in milliseconds. */
    fun currentTimeMillis(): Long = currentTime()

    /** The corrected time in milliseconds, now: the end of what has already passed. */
    val endTime: Long get() = currentTime()

    /** The corrected time, at once and then every second. */
    fun observeTime(): Flowable<Long> = getFlowableCorrectedOnce(1, TimeUnit.SECONDS)

    /** The same ticks as [observeTime]. */
    val tickFlow: Flowable<Long> get() = observeTime()
}
