/*
 * Error handler: kind 0 returns false silently; other kinds log the throwable at debug level and
 * return an empty string.
 */
package app.functions7

import logging.Logger2
import com.quavenor.portfolio.hor.PortfolioViewModel

class BooleanOrLogFunction(
    val kind: Int
) : Function1<Throwable, Any> {

    override fun invoke(t: Throwable): Any {
        return when (kind) {
            0 -> false
            else -> {
                Logger2.d(PortfolioViewModel.TAG, "Error during balance observing", t)
                ""
            }
        }
    }
}
