package caching

import java.util.concurrent.TimeUnit

/** How the results of cached requests are kept: for how long ([lifetime]) and by which [policy]. */
object CacheConfig {

    /** What a kept result is used for. */
    enum class Policy {
        /** A kept result is given again, without asking, for as long as it is fresh. */
        KEEP_WHILE_FRESH,
    }

    /** How long a result is kept: five minutes, in milliseconds. */
    fun lifetime(): Long = TimeUnit.MINUTES.toMillis(5)

    val policy: Policy = Policy.KEEP_WHILE_FRESH
}
