package marketonopen

/**
 * The screen shown when an order is set to open with the market (the MarketOnOpenCreatedPopup
 * opens it): [app.portfolio.schedule.OrderScheduleFragment] under the name its callbacks use.
 */
typealias MarketOnOpenCreatedFragment = app.portfolio.schedule.OrderScheduleFragment
