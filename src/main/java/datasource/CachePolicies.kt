package datasource

import java.util.concurrent.TimeUnit

/** How long a loaded value stays fresh, in ms; a source loads again once its value is older. */
class CachePolicy(val maxAgeMillis: Long)

/** The freshness rules of the app's cached sources. */
object CachePolicies {
    /** A loaded value is kept while anyone observes it, and loaded again for the next observer. */
    @JvmField
    val DEFAULT_POLICY = CachePolicy(0L)

    /** A margin instrument's settings are kept for five minutes. */
    @JvmStatic
    fun marginInstrumentPolicy(): CachePolicy = CachePolicy(TimeUnit.MINUTES.toMillis(5))

    /** The custodial fee is kept for an hour. */
    @JvmStatic
    fun custodialFeePolicy(): CachePolicy = CachePolicy(TimeUnit.HOURS.toMillis(1))
}
