package managers

import com.quavenor.core.microservices.portfolio.response.AssetGroupTick
import io.reactivex.Flowable

/** The portfolio as its totals are read: the ticks of its open positions, grouped by a type. */
interface PortfolioManager {
    /** The totals of the open positions grouped by [type], again on each change. */
    fun observeTicks(type: AssetGroupTick.Type): Flowable<List<AssetGroupTick>>
}
