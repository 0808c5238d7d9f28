package com.quavenor.hor.managers.tab

import repositories.TradingRepository

/** A click on a tab that shows its asset: it follows the assets of the tab's type through [assetsProvider]. */
interface ClickAction {
    val assetsProvider: TradingRepository
}
