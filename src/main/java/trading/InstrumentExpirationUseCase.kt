package trading

import com.quavenor.core.data.model.ExpirationType
import com.quavenor.core.microservices.trading.response.asset.AssetIdentifier
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import io.reactivex.Completable
import java.util.UUID

/** Changes the expiration of the stored instrument [id] of an asset. */
interface InstrumentExpirationUseCase {
    /** Moves the instrument to the nearest available expiration of [expirationType]. */
    fun updateExpirationType(id: UUID, asset: AssetIdentifier, expirationType: ExpirationType): Completable

    /** Moves the instrument to [expiration] when the asset offers it. */
    fun updateExpiration(id: UUID, asset: AssetIdentifier, expiration: TradingExpiration?): Completable
}
