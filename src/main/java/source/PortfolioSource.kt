package source

import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.portfolio.position.Order
import com.quavenor.portfolio.position.Position
import io.reactivex.Flowable

/**
 * The portfolio data of the account in use (real, practice, tournament): each stream gives the
 * whole current value again on every change.
 */
interface PortfolioSource {

    /** The open positions. */
    fun observeOpenPositions(): Flowable<List<Position>>

    /** Each state of the positions as the service tells it: a position that closes is in the one state that tells its close. */
    fun observePositionStates(): Flowable<List<Position>> = observeOpenPositions()

    /** The assets the positions are on, by asset id. */
    fun observeAssets(): Flowable<Map<Int, Asset>>

    /** The closed positions. */
    fun observeClosedPositions(): Flowable<List<Position>>

    /** The pending orders. */
    fun observePendingOrders(): Flowable<List<Order>>

    /** The expiration times (ms) that the open positions expire at. */
    fun observeExpirations(): Flowable<List<Long>>

    /** The exchange rates of the positions' currencies to the account's, by currency name. */
    fun observeRates(): Flowable<Map<String, Double>>

    /** Whether the source is still loading its data. */
    fun observeState(): Flowable<Boolean>
}
