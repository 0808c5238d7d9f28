/*
 * Abstracts how the list of trading expirations for a turbo binary asset is produced, delivering
 * it as a Single.
 */
package app.trading.popular

import com.quavenor.core.microservices.trading.response.asset.TurboBinaryAsset
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import io.reactivex.Single

interface ExpirationProvider {
    fun expirations(asset: TurboBinaryAsset): Single<List<TradingExpiration>>
}
