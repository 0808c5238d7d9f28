package app.handlers

import analytics.Analytics
import com.google.gson.JsonObject

/** The analytics events of orders: a deal's take profit and stop loss limits ([TpslFragment]) and the orders created. */
object OrderAnalytics {

    /** The ids of the orders whose creation was reported already: each order is reported once. */
    @JvmField
    val reportedOrderIds: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    /** Where the order events go. */
    val analytics: Analytics
        get() = Analytics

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

    /**
     * Logs the choice of the [limit] side as "tpsl-limits_[limit]", as [trackLimit] does, with the
     * limit's [value] in place of the deal's properties; no value is sent while none is set.
     */
    @JvmStatic
    fun logLimit(limit: String, step: Int, mode: String, invalid: Boolean, value: Double?) {
        val event = JsonObject()
        event.addProperty("step", step)
        event.addProperty("mode", mode)
        event.addProperty("invalid", invalid)
        if (value != null) event.addProperty("value", value)
        Analytics.logEvent("tpsl-limits_$limit", event)
    }

    /** Logs that a limit typed or stepped to was refused as invalid ("tpsl-limits_invalid-value"). */
    @JvmStatic
    fun logInvalidValue() {
        Analytics.logEvent("tpsl-limits_invalid-value", JsonObject())
    }
}
