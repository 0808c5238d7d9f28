package timing

import java.util.concurrent.TimeUnit

/** Polling periods. */
object Intervals {

    /** [millis] as whole seconds, the unit the pollers tick in (55000 gives 55). */
    @JvmStatic
    fun intervalSeconds(millis: Long): Long = TimeUnit.MILLISECONDS.toSeconds(millis)
}
