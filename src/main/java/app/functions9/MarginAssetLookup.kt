/*
 * Reads the value stored under the fixed key from a map and casts it to MarginAsset.
 */
package app.functions9

import com.quavenor.core.microservices.trading.response.asset.MarginAsset

class MarginAssetLookup(val key: Int) : Function1<Any?, MarginAsset> {
    override fun invoke(p1: Any?): MarginAsset {
        val map = p1 as Map<Int, *>
        return map[key] as MarginAsset
    }
}
