/*
 * Looks up the asset stored under assetId in the given map and returns its precision via
 * AssetUtils.precisionOf.
 */
package app.dispatch

import assets.AssetUtils
import com.quavenor.core.microservices.trading.response.asset.Asset

class AssetLookup(val assetId: Int) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val assets = o as Map<*, *>
        return AssetUtils.precisionOf(assets[assetId] as Asset?)
    }
}
