package com.quavenor.zenmerio.analytics

import analytics.Analytics
import com.google.gson.JsonObject
import com.quavenor.zenmerio.model.indicator.MetaIndicator

/** Tells the app's [analytics] what the user does with the chart's indicators. */
class IndicatorAnalyticsImpl(@JvmField val analytics: Analytics) {

    companion object {
        /** The event of [indicator] being added to the chart ([added]) or taken off it. */
        @JvmStatic
        fun eventName(indicator: MetaIndicator, added: Boolean): String =
            if (added) "chart-indicator_add" else "chart-indicator_remove"

        /** The properties of an event about [indicator]: its id and name. */
        @JvmStatic
        fun eventParams(indicator: MetaIndicator): JsonObject = JsonObject().apply {
            addProperty("indicator_id", indicator.uid)
            addProperty("indicator_name", indicator.name)
        }
    }
}
