package com.quavenor.portfolio.hor

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.portfolio.position.Order
import com.quavenor.portfolio.position.Position

/** What the user asked for from a row of the portfolio panel; [PortfolioActionHandler] carries it out. */
sealed class PortfolioAction {
    class OpenPositionDetails(val position: Position) : PortfolioAction()

    class OpenOrderDetails(val order: Order) : PortfolioAction()

    /** Opens the trade room on the asset with id [asset]. */
    class OpenAsset(val asset: Int, val instrumentType: InstrumentType?) : PortfolioAction()

    class CancelOrder(val id: String, val instrumentType: InstrumentType, val assetId: Int) : PortfolioAction()

    class ClosePosition(val id: String?, val instrumentType: InstrumentType, val assetId: Int) : PortfolioAction()

    class EditOrderTpsl(val order: Order) : PortfolioAction()

    class EditPositionTpsl(val position: Position) : PortfolioAction()
}
