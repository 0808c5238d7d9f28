/*
 * Provides turbo expirations by running TrendingAssetsCallable in mode 0 inside
 * Single.fromCallable.
 */
package app.trading.popular

import com.quavenor.core.microservices.trading.response.asset.TurboBinaryAsset
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import io.reactivex.Single

internal class TurboExpirationProvider : ExpirationProvider {

    @Suppress("UNCHECKED_CAST")
    override fun expirations(asset: TurboBinaryAsset): Single<List<TradingExpiration>> {
        // The schedule is computed on subscription, on the subscribing thread; the cast matches
        // the List that mode 0 returns.
        return Single.fromCallable(TrendingAssetsCallable(asset, 0)) as Single<List<TradingExpiration>>
    }
}
