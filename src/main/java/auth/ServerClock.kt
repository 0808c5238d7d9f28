/*
 * Estimates the current time from the last known server time and a base taken from the monotonic
 * elapsed-time clock. A shared 200 ms ticker drives the interval streams.
 */
package auth

import android.os.SystemClock
import app.lambda.Loggers
import com.quavenor.core.rx.IQBehaviorProcessor
import com.quavenor.core.rx.RxSchedulers
import filters.IntervalFilter
import io.reactivex.Flowable
import mappers.TickMapper
import tickers.IntervalMapper
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

/**
 * Time provider based on the last known server time.
 */
object ServerClock : ChartData {

    private val logger = Loggers.create(ServerClock::class)

    /** This clock, under the name the Java providers read. */
    @JvmField
    val instance: ServerClock = this

    val lock = ReentrantReadWriteLock()

    /**
     * Thirty minutes, that is 1,800,000 ms.
     */
    val syncIntervalMillis = TimeUnit.MINUTES.toMillis(30L)
    var elapsedBaseMillis: Long = 0L
    /**
     * Only this field is read and written under the lock; elapsedBaseMillis and lastSyncMillis are
     * not.
     */
    var serverTimeMillis: Long = 0L
        get() = lock.read { field }
        set(value) = lock.write { field = value }

    var lastSyncMillis: Long = 0L

    // Shared 200 ms ticker, kept alive for 5 seconds after the last subscriber leaves.
    val ticker: Flowable<Long> =
        Flowable.interval(200L, 200L, TimeUnit.MILLISECONDS).publish().refCount(5L, TimeUnit.SECONDS)

    val timeProcessor: IQBehaviorProcessor<Long> = IQBehaviorProcessor.create()

    /**
     * While the server time is still 0, the device wall clock is used. Otherwise, a base of 1000,
     * an elapsed time of 6000 and a server time of 50000 give 55000. The nested getter read is
     * allowed because read locks are reentrant.
     */
    override fun getStartTime(): Long = lock.read {
        if (serverTimeMillis == 0L) System.currentTimeMillis()
        else (SystemClock.elapsedRealtime() - elapsedBaseMillis) + serverTimeMillis
    }

    override fun getEndTime(): Long = lock.read {
        lastSyncMillis
    }

    /**
     * Scans ticks into a running value and keeps only values that are multiples of step.
     */
    override fun getPriceHistory(step: Int): Flowable<Float> =
        ticker.scan(0, TickCounter())
            .filter(IsDivisibleBy(step))
            .map(IntervalMapper(4))

    override fun getTicks(): Flowable<Long> =
        ticker.scan(0, TimeTickCounter())
            .filter(IntervalFilter(9))
            .map(TickMapper(4))

    /**
     * Values pushed to timeProcessor are delivered on the computation scheduler.
     */
    override fun getTickFlow(): Flowable<Long> =
        timeProcessor.observeOn(RxSchedulers.computationScheduler)
}
