/*
 * Declares two ways to build an instrument for an asset under a caller-supplied id, each returning
 * a Completable: one from an expiration type, one from a trading expiration that may be null.
 */
package app.callbacks4

import com.quavenor.core.data.model.ExpirationType
import com.quavenor.core.microservices.trading.response.asset.AssetIdentifier
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import java.util.UUID

public interface ExpirationInstrumentFactory {

    public fun createByExpirationType(
        id: UUID,
        assetIdentifier: AssetIdentifier,
        expirationType: ExpirationType
    ): io.reactivex.Completable

    public fun createByTradingExpiration(
        id: UUID,
        assetIdentifier: AssetIdentifier,
        expiration: TradingExpiration?
    ): io.reactivex.Completable
}
