package com.quavenor.menu.horizont

import analytics.Analytics
import com.google.gson.JsonObject
import items.MenuItem

/** The left menu's analytics events. */
class LeftMenuAnalytics {
    /** Logs a click on the row [item]; every click is logged, whether or not it leads anywhere. */
    fun onClickMenuItem(item: MenuItem) = trackItemClick(item.id)

    companion object {
        /** What the user did with the islamic account banner; [value] is the event's number. */
        enum class IslamicBannerAction(val value: Double) {
            CLOSE_CLICKED(0.0),
        }

        /** Logs a click on the menu row [item] (its id, or the row itself). */
        @JvmStatic
        fun trackItemClick(item: Any) {
            val params = JsonObject()
            params.addProperty("item", (item as? MenuItem)?.id ?: item.toString())
            Analytics.logEvent("left-bar_item-click", params)
        }
    }
}
