package app.history

import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.portfolio.currency_conversion.CurrencyConversionDetailParams

/** Makes the details screens of the trading history's deals. */
interface OrderAnalytics {
    /** The screen of the currency conversion details that [params] name. */
    fun createDetails(params: CurrencyConversionDetailParams): NavigatorEntry
}
