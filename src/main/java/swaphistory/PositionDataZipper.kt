package swaphistory

import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.portfolio.PositionFormat
import io.reactivex.functions.BiFunction

/**
 * Joins a position's asset and the selected balance into [positionFormat], set up for that asset
 * and the balance's currency, which is what the position's texts are then formatted with.
 */
class PositionDataZipper(val positionFormat: PositionFormat) : BiFunction<Any, Any, PositionFormat> {
    override fun apply(asset: Any, balance: Any): PositionFormat {
        positionFormat.update(asset as Asset, (balance as BalanceData).currency)
        return positionFormat
    }
}
