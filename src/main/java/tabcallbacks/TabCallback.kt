package tabcallbacks

import com.quavenor.hor.managers.tab.TabHelper
import logging.AppLogger

/**
 * A callback about the chart tab [tab], picked by [kind]. Kind 4: the expiration of the tab's
 * instrument could not be changed; the error is logged with the tab.
 */
class TabCallback(@JvmField val tab: TabHelper.Tab, @JvmField val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        when (kind) {
            else -> AppLogger.warning("TabHelper", "Can't change expiration of $tab", error)
        }
    }
}
