/*
 * Builds a quotes source for a position when invoked. It uses the asset id and instrument type
 * given at construction, plus the position's expiration period and expiration type.
 */
package app.functions9

import com.quavenor.core.data.model.ExpirationType
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.util.Optional
import com.quavenor.portfolio.position.Position
import app.dispatch.QuotesSource

class PositionOptionMapper(
    val assetId: Int,
    val instrumentType: InstrumentType,
    val position: Position
) : (Optional<Long>) -> Any {
    /**
     * The Optional<Long> argument is never read. Every call builds the source from constructor
     * values alone, so results differ only if the position's own values change.
     */
    override fun invoke(it: Optional<Long>): Any {
        return QuotesSource.Defaults.create(
            QuotesSource.Companion,
            assetId,
            instrumentType,
            position.getExpirationPeriod(),
            ExpirationType.fromValue(position.getExpirationTypeValue()),
            2
        )
    }
}
