package events

import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.dialog.confirmsell.ConfirmSellDialog

/**
 * An event of a deal's details screen: about the deal [dealId] ([description] is its id as the
 * sell confirmation shows it), a position or an order ([type]), on [asset]; [isMargin] is true for
 * a margin deal.
 */
interface PortfolioDetailsEvent {
    val asset: Asset

    val type: ConfirmSellDialog.Type

    val dealId: Long

    val description: String

    val isMargin: Boolean

    /** The screen the event comes from, which a screen opened by it is opened for. */
    val navigationSource: String
        get() = "portfolio"
}
