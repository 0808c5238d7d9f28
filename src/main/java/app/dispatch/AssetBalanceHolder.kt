/*
 * Keeps an asset repository and a balance mediator; construction wraps OrderAnalytics(0) in a
 * lazy.
 */
package app.dispatch

import balance.BalanceMediator

class AssetBalanceHolder(
    private val assetManager: AssetRepository,
    private val balanceMediator: BalanceMediator
) {
    init {
        lazy(OrderAnalytics(0))
    }
}
