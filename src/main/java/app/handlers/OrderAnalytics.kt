package app.handlers

import analytics.Analytics
import com.google.gson.JsonObject

/** The analytics events of a deal's take profit and stop loss limits ([TpslFragment]). */
object OrderAnalytics {

    /**
     * Logs the choice of the [limit] side ("profit", "loose") as "tpsl-limits_[limit]": with the
     * [step] of the form it was made in, the input [mode] ("percentage" or "amount"), whether the
     * value was [invalid], and the deal's [params].
     */
    @JvmStatic
    fun trackLimit(limit: String, step: Int, mode: String, invalid: Boolean, params: JsonObject) {
        val event = params.deepCopy()
        event.addProperty("step", step)
        event.addProperty("mode", mode)
        event.addProperty("invalid", invalid)
        Analytics.logEvent("tpsl-limits_$limit", event)
    }
}
