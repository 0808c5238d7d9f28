package app.callbacks2

import com.quavenor.portfolio.PortfolioController

/**
 * Tells a portfolio listener that the closed positions changed: the listener has no call of its
 * own for it, so it updates as for any change of the portfolio.
 */
fun PortfolioController.PortfolioCallbacks.onClosedPositionsChanged() = onUpdate()
