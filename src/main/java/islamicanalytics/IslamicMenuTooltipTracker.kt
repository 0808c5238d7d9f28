package islamicanalytics

import com.quavenor.core.CoreServices

/** The events of the menu tooltip that points to the islamic account. */
class IslamicMenuTooltipTracker {

    /** The tooltip opened the balances popup. */
    fun openBalancePopup() {
        CoreServices.analytics().trackShow("islamic-menu-tooltip_open-balance-popup")
    }
}
