package com.quavenor.promocode.data.analytics

import com.quavenor.core.util.createJson
import tracking.Analytics

/** The analytics events of promocodes on the deposit screens. */
class PromocodeDepositAnalyticsImpl {

    /** Where the events go: the app's analytics. */
    val tracker: Analytics
        get() = Analytics

    /**
     * Sends that [code] was applied from [source]: [success] tells whether it was, [errorCode] is the
     * server's error code when it was not (null when there is none).
     */
    fun trackApply(source: PromocodeDepositAnalyticsSource, code: String, success: Boolean, errorCode: Int?) {
        val params = createJson()
        params.addProperty("source", source.name.lowercase())
        params.addProperty("promocode", code)
        params.addProperty("success", success)
        if (errorCode != null) {
            params.addProperty("error_code", errorCode)
        }
        Analytics.logEvent("promocode_apply", params)
    }
}
