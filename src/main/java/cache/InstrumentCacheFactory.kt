/*
 * Supplies the instrument cache through the InstanceProvider interface, for code that takes a
 * provider instead of the cache itself.
 */
package cache

import app.account.AssetSettingsSource
import connection.ConnectionState
import inject.ValueProvider
import prices.PriceRequests
import providers.InstanceProvider
import repos.InstrumentCache

/** Makes the [InstrumentCache]. */
class InstrumentCacheFactory(
    val connection: InstanceProvider<ConnectionState>,
    val prices: InstanceProvider<PriceRequests>,
    val assetSettings: ValueProvider<AssetSettingsSource>,
) : InstanceProvider<InstrumentCache> {
    /**
     * Each call builds a new cache, so two calls never share one.
     */
    override fun get(): InstrumentCache = InstrumentCache()
}
