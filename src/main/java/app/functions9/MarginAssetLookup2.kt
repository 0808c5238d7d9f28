/*
 * Fetches the MarginAsset stored under key in a map argument; a missing key makes the cast throw.
 */
package app.functions9

import com.quavenor.core.microservices.trading.response.asset.MarginAsset

class MarginAssetLookup2(val key: Int) : (Any) -> Any {
    override fun invoke(it: Any): Any {
        val assets = it as Map<*, *>
        return assets.get(key) as MarginAsset
    }
}
