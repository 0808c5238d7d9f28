package handlers

import com.quavenor.asset.repository.TopAssetsRepositoryImpl
import com.quavenor.core.microservices.topassets.response.TopAsset
import merging.ProfitsCombiner

/**
 * Handles an update for [owner] with [extra], by [kind]. Kind 4: a new list of top assets (by
 * asset id), given the spot profits of [extra] as their spreads as [ProfitsCombiner] does.
 */
class Callback(private val kind: Int, private val owner: Any, private val extra: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        4 -> {
            owner as TopAssetsRepositoryImpl
            ProfitsCombiner.withSpotProfits(value as Map<Int, TopAsset>, extra as Map<*, *>)
        }
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
