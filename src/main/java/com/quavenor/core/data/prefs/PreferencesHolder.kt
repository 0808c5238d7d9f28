package com.quavenor.core.data.prefs

/**
 * The app's settings on the device (the "app_prefs" store of [AppPreferences], kept over logouts),
 * under the names its callers read them by.
 */
object PreferencesHolder : Preferences {
    @JvmField
    val prefs: Prefs = Prefs.get("app_prefs")

    @JvmField
    val preferences: Prefs = prefs

    @JvmField
    val storage: Prefs = prefs

    @JvmField
    val store: Prefs = prefs

    /** The general settings store: [prefs]. */
    @JvmField
    val general: Prefs = prefs

    /** Read from "launch_count"; 0 before the first count. */
    override fun launchCount(): Int = prefs.getInt("launch_count", 0)

    /** Read from "link_sent"; false until the link is recorded as sent. */
    override fun isLinkSent(): Boolean = prefs.getBoolean("link_sent", false)

    /** Writes true to "link_sent". */
    override fun setLinkSent() = prefs.putBoolean("link_sent", true)

    /** Read from "use_portfolio_trading_requests": whether invest deals go through the portfolio service; false until set. */
    fun usePortfolioTradingRequests(): Boolean = prefs.getBoolean("use_portfolio_trading_requests", false)

    /** This holder, for the Java callers that read it as a field. */
    @JvmField
    val instance: PreferencesHolder = this
}
