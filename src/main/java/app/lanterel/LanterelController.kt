package app.lanterel

/**
 * Keeps the trade room's views in step with the account: the room observes the balance currency
 * (OnboardingStateObserver, kind 1) and calls [refreshCurrency] and then [refreshViews] on a change.
 * [currencyListeners] redraw amounts in the new currency; [viewListeners] redraw the rest.
 */
class LanterelController {

    private val currencyListeners = ArrayList<() -> Unit>()
    private val viewListeners = ArrayList<() -> Unit>()

    /** How many currency refreshes have run; a view may compare it to skip a stale redraw. */
    var currencyVersion: Int = 0
        private set

    fun onCurrencyChanged(listener: () -> Unit) {
        currencyListeners.add(listener)
    }

    fun onRefresh(listener: () -> Unit) {
        viewListeners.add(listener)
    }

    fun refreshCurrency() {
        currencyVersion++
        currencyListeners.toList().forEach { it() }
    }

    fun refreshViews() {
        viewListeners.toList().forEach { it() }
    }
}
