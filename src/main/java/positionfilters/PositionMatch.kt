package positionfilters

import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.portfolio.position.Position

/**
 * Whether the position was bought on [asset] (same asset id and instrument type) for [expiration]:
 * it expires at the expiration's time. No position matches a null expiration.
 */
fun Position.match(asset: Asset, expiration: TradingExpiration?): Boolean =
    expiration != null &&
        assetId == asset.assetId &&
        instrumentType == asset.instrumentType &&
        expirationTime == expiration.time
