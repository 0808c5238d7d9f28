package app.actions2

/**
 * The router that the promo screen's actions are built on: [NavigationActions] builds them with
 * itself as their target, and they reach its popup manager, routers and deposit entries through it.
 */
typealias PromoRouter = NavigationActions
