package panel

/** The right panel's market-open popups and deposit router, under the name the panel's factory imports. */
typealias MarketOpenPopupHolder = popups.MarketOpenPopupHolder
