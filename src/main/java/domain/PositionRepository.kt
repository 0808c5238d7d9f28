package domain

import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.portfolio.position.Position
import io.reactivex.Flowable

/** One position of the portfolio and what it trades, each emitted again on every change. */
interface PositionRepository {
    /** The position. */
    fun observePositions(): Flowable<Position>

    /** The position, again on every change: the same as [observePositions]. */
    fun stream(): Flowable<Position> = observePositions()

    /** The asset of the position. */
    fun observeAssets(): Flowable<Asset>

    /** The position's quote and profit, on every tick. */
    fun observeTick(): Flowable<PositionTick>
}
