package merging

import com.quavenor.asset.repository.TopAssetsRepositoryImpl
import com.quavenor.asset.repository.TopAssetsRepositoryImpl.Companion.withSpreadOverride
import com.quavenor.core.microservices.topassets.response.TopAsset

/**
 * Combines what [owner] fetched with [extra], by [kind]. Kind 2: top assets (by asset id) with the
 * spot profits of [extra] (profit by asset id): an asset with a spot profit gets it as its spread,
 * the others keep theirs.
 */
class ProfitsCombiner(private val kind: Int, private val owner: Any, private val extra: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        2 -> {
            owner as TopAssetsRepositoryImpl
            withSpotProfits(value as Map<Int, TopAsset>, extra as Map<*, *>)
        }
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }

    companion object {
        /** [assets] with each asset's spot profit from [spotProfits] as its spread. */
        @JvmStatic
        fun withSpotProfits(assets: Map<Int, TopAsset>, spotProfits: Map<*, *>): Map<Int, TopAsset> =
            assets.mapValues { (id, asset) -> asset.withSpreadOverride((spotProfits[id] as? Number)?.toInt()) }
    }
}
