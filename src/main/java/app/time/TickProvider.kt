package app.time

import com.quavenor.core.CoreServices
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit

/** Gives the time (ms), now and then once a second, for the countdowns shown. */
interface TickProvider {
    fun getTickFlow(): Flowable<Long>

    /** The app's clock, read once a second. */
    object Default : TickProvider {
        override fun getTickFlow(): Flowable<Long> =
            Flowable.interval(0L, 1L, TimeUnit.SECONDS).map { CoreServices.clock().now() }
    }
}
