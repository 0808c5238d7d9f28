package portfoliodetails

import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.dialog.confirmsell.ConfirmSellDialog
import events.PortfolioDetailsEvent

/**
 * The details-screen event of an open position: the sell confirmation for deal [dealId] ([type]),
 * on [asset], shown under [description]; [isMargin] is true for a margin position.
 */
data class OpenPosition(
    override val type: ConfirmSellDialog.Type,
    override val description: String,
    override val asset: Asset,
    override val dealId: Long,
    override val isMargin: Boolean,
) : PortfolioDetailsEvent
