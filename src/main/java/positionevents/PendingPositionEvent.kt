package positionevents

import com.quavenor.portfolio.position.Order

/**
 * The details panel of any other pending [order], each value already formatted; [isCall] is its
 * side, and [rate] is empty except for crypto.
 */
data class PendingPositionEvent(
    val order: Order,
    val createTime: String,
    val amount: String,
    override val isCall: Boolean,
    val price: String,
    val duration: String,
    val rate: String,
) : PanelEvent()
