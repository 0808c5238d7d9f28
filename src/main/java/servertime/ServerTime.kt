package servertime

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

/** The server's time as the device knows it: [clock]. */
object ServerTime {
    val clock = Clock()

    /** How far the server's clock is ahead of the device's, in milliseconds; 0 until it is known. */
    class Clock {
        private val offset = BehaviorProcessor.createDefault(0L)

        fun setOffset(millis: Long) = offset.onNext(millis)

        /** The offset now and on each change. */
        fun offsetStream(): Flowable<Long> = offset.distinctUntilChanged()
    }
}
