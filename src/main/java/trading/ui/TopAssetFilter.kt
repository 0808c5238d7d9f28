/*
 * Produces the top assets shown next to one asset: the list is sorted by rating, then filtered.
 */
package trading.ui

import assetinfo.swapAvailable
import com.quavenor.core.microservices.topassets.response.TopAsset
import com.quavenor.core.microservices.trading.response.asset.Asset
import extensions.isTrue
import extensions.orZero
import extensions.orZeroInt

class TopAssetFilter(val assetId: Int) : Function2<Map<Long, TopAsset>, Map<Long, Asset>, List<TopAsset>> {
    override fun invoke(topAssetsData: Map<Long, TopAsset>, assetsData: Map<Long, Asset>): List<TopAsset> {
        return topAssetsData.values
            .sortedWith(TopAssetComparator())
            .filter { topAsset ->
                val asset = assetsData[topAsset.id]
                val rating = topAsset.rating.orZero()
                // An entry is kept only if its rating is above zero, it differs from the excluded
                // assetId and swapAvailable is true. For example, ratings 2.5, 0.0 and 1.0 sort to
                // 0.0, 1.0, 2.5, and the 0.0 entry is dropped.
                rating > 0.0 && assetId != asset?.assetId.orZeroInt() && asset?.swapAvailable().isTrue
            }
    }
}
