package app.orders

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.order.OrderSide
import com.quavenor.core.microservices.trading.response.position.TPSLKind
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.portfolio.details.PortfolioDetailsFragment

/** The screens opened from a pending order's details. */
interface OrderNavigation {

    /**
     * The take-profit ([isTakeProfit]) or stop-loss editor of the order. A [stopLossPercent] of
     * -1.0 means no percent is set.
     */
    fun tpslEntry(
        fragment: PortfolioDetailsFragment,
        assetId: Int,
        instrumentType: InstrumentType,
        isTakeProfit: Boolean,
        side: OrderSide?,
        kind: TPSLKind,
        label: OrderLabel,
        amount: Double?,
        stopLossAmount: Double,
        stopLossPercent: Double,
    ): NavigatorEntry

    /** The asset's own screen. */
    fun assetEntry(fragment: PortfolioDetailsFragment, assetId: Int, instrumentType: InstrumentType): NavigatorEntry

    /** The side (buy or sell) chooser of the order. */
    fun orderSideEntry(
        fragment: PortfolioDetailsFragment,
        assetId: Int,
        instrumentType: InstrumentType,
        side: OrderSide?,
        editable: Boolean,
    ): NavigatorEntry
}
