package positions

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.portfolio.data.calculation.Calculation
import com.quavenor.portfolio.position.Position

/**
 * A row of the closed positions list: the closed [position] (its list [id] and the time it was
 * closed, [closeTime]), on [asset], with its figures ([calculation]).
 */
data class ClosedPosition(
    val id: Long,
    val closeTime: Long,
    val asset: Asset,
    val position: Position,
    val calculation: Calculation,
) {
    fun instrumentType(): InstrumentType = position.instrumentType
}
