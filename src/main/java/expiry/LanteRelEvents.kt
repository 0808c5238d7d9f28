package expiry

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration

/** What happens in the trade room that other parts of the app react to. */
sealed class LanteRelEvents {

    /** The FX asset [assetId] ([instrumentType]) reached its [expiration]. */
    data class FxExpiration(
        val assetId: Int,
        val instrumentType: InstrumentType,
        val expiration: TradingExpiration,
    ) : LanteRelEvents()
}
