package tabevents

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.instrument.Strike
import com.quavenor.dto.entity.expiration.Expiration

/** What changes on a chart tab, as the app's event bus carries it. */
sealed class TabEvents {
    /** The tab's strike is now [value] (null: none). */
    class StrikeChanged : TabEvents() {
        var value: Strike? = null
    }

    /**
     * The tab's expiration for asset [assetId] of [instrumentType] is now [expiration];
     * [followsPrice] when the strike is picked by the price (closest or spot).
     */
    class ExpirationChanged(
        val assetId: Int,
        val instrumentType: InstrumentType,
        val expiration: Expiration,
        val followsPrice: Boolean,
    ) : TabEvents()
}
