package Cd

import com.quavenor.core.microservices.trading.response.position.TPSLKind

/** The analytics events of a take profit or stop loss block of the deal panel. */
interface TpslAnalytics {
    /** The block was switched on or off. */
    fun trackSwipeEnabler(enabled: Boolean)

    fun trackMinusClick(type: TPSLKind)

    fun trackInfoClick()

    fun trackPlusClick(type: TPSLKind)

    /** The list of level kinds was opened. */
    fun trackDropdownTap(type: TPSLKind)

    /** The block's input was opened for editing. */
    fun trackOpenBlock(type: TPSLKind)
}
