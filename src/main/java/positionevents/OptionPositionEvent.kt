package positionevents

import com.quavenor.portfolio.position.Position

/**
 * The details panel of an open option [position], each value already formatted; the two tooltips
 * are string resources.
 */
data class OptionPositionEvent(
    val position: Position,
    val expirationTime: String,
    val openPrice: String,
    val invest: String,
    val payout: String,
    val count: String,
    val priceDivergence: String,
    val rolloverCommission: String,
    val isPriceDivergenceVisible: Boolean,
    val rolloverCommissionTooltip: Int,
    val lotValueTooltip: Int,
) : PanelEvent()
