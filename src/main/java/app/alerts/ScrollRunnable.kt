package app.alerts

import com.quavenor.alerts.ui.list.AlertsListFragment

/** Scrolls [fragment]'s list to [position], when its view still exists. */
class ScrollRunnable(@JvmField val fragment: AlertsListFragment, @JvmField val position: Int) : Runnable {
    override fun run() {
        if (fragment.view != null) {
            fragment.listView.smoothScrollToPosition(position)
        }
    }
}
