package app.lanterel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.Analytics

/**
 * The model of the trade room's top panel: the [analytics] of its clicks and the navigation to
 * the deposit ([depositNavigation]).
 */
class TopPanelViewModel(
    val analytics: PanelAnalytics,
    val depositNavigation: DepositNavigation,
) : ViewModel() {

    /** Sends the panel's events with [tracker]; each event carries the parameters in [eventData]. */
    class PanelAnalytics(val tracker: Analytics) {
        val eventData: MutableMap<String, Any?> = LinkedHashMap()
    }

    /**
     * The way to the deposit: commands built by [router] are posted to [events], for the fragment
     * that observes them to run.
     */
    class DepositNavigation(val router: Any) {
        val events = MutableLiveData<Any?>()
    }
}
