package app.invest.history

import com.quavenor.invest.history.InvestHistoryAnalytics

/** Keeps the invest history screen's [InvestHistoryAnalytics] once the screen has made it; null before. */
class InvestHistoryAnalyticsHolder {
    var analytics: InvestHistoryAnalytics? = null
}
