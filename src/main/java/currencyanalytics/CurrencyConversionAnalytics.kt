package currencyanalytics

import analytics.Analytics
import com.google.gson.JsonObject

/** Reports the currency conversion shown on a position's details. */
class CurrencyConversionAnalytics {
    fun trackCurrencyConversion(isClosed: Boolean) {
        val params = JsonObject()
        params.addProperty("is_closed", isClosed)
        Analytics.logEvent("portfolio_currency-conversion", params = params)
    }
}
