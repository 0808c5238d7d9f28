package positionevents

import com.quavenor.dialog.confirmsell.ConfirmSellDialog

/**
 * The details-screen event of a pending order: the sell confirmation ([type]) for the order
 * [orderId], shown under [info], on the asset [assetId]; [isMargin] is true for a margin order.
 */
data class PortfolioDetailsEvent(
    val type: ConfirmSellDialog.Type,
    val orderId: String,
    val info: String,
    val assetId: Int,
    val isMargin: Boolean,
)
