/*
 * Declares streams of orders, asset group ticks and portfolio balances, plus a clear method for
 * whatever implements them.
 */
package app.account

import com.quavenor.core.microservices.portfolio.response.AssetGroupTick
import com.quavenor.core.microservices.portfolio.response.PortfolioOrder
import io.reactivex.Flowable

interface PortfolioStreams {
    fun clear()
    fun ordersStream(): Flowable<List<PortfolioOrder>>
    fun assetsStream(): Flowable<List<AssetGroupTick>>
    fun balancesStream(): Flowable<List<Portfolio>>
}
