/*
 * Forwards each call to the wrapped [portfolio]: the combined portfolio stream goes to its
 * observe, and tick requests go to its asset group ticks.
 */
package com.quavenor.portfolio

import io.reactivex.Flowable

/** The [portfolio.grouping.PortfolioManager] of the app's [portfolio]: its positions and orders together. */
class DefaultPortfolioManager(private val portfolio: PortfolioManager) : portfolio.grouping.PortfolioManager,
    managers.PortfolioManager {
    /**
     * Positions and pending orders share one list, so its items have mixed types.
     */
    override fun observePortfolio(): Flowable<List<Any>> = portfolio.observe()

    override fun observeTicks(
        type: com.quavenor.core.microservices.portfolio.response.AssetGroupTick.Type
    ): Flowable<List<com.quavenor.core.microservices.portfolio.response.AssetGroupTick>> =
        portfolio.getAssetGroupTicks(type)
}
