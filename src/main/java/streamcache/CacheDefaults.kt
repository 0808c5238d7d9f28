package streamcache

import io.reactivex.Scheduler
import streams.StreamConfig

/**
 * Where a cached stream runs unless its caller says otherwise: [timing] gives the scheduler that
 * makes it, [policy] the one its items are delivered on.
 */
object CacheDefaults {
    @JvmField
    val timing = Timing()

    @JvmField
    val policy: Scheduler = StreamConfig.DEFAULT

    /** The scheduler that makes a cached stream ([StreamConfig.current]). */
    class Timing {
        fun value(): Scheduler = StreamConfig.current()
    }
}
