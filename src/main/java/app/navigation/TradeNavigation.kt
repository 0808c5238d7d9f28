package app.navigation

import app.portfolio.schedule.ChartPanelViewModel
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.ui.navigation.NavigatorEntry

/** The screens opened from the trade room. */
object TradeNavigation {

    /** The asset's price panel; the same entry as [ChartPanelViewModel.createNavEntry]. */
    @JvmStatic
    fun assetEntry(
        instrumentType: InstrumentType,
        assetId: Int,
        price: Double,
        isTakeProfit: Boolean,
        isStopLoss: Boolean,
        isOrderEdit: Boolean,
    ): NavigatorEntry =
        ChartPanelViewModel.createNavEntry(instrumentType, assetId, price, isTakeProfit, isStopLoss, isOrderEdit)
}
