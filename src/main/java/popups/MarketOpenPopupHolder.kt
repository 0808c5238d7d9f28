package popups

import app.di.CommonRouter
import app.popup.PopupRepository

/**
 * What the right panel needs around the market opening: the router that opens the deposit
 * ([depositNavigator]) and the popups it shows ([popupsRepository]).
 */
class MarketOpenPopupHolder(
    val depositNavigator: CommonRouter,
    val popupsRepository: PopupRepository,
) : panel.RightPanelRouter
