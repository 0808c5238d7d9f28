package lambdas

import com.quavenor.asset.mediators.AssetParams
import com.quavenor.asset.model.AssetExpiration

/**
 * Tests a value against [target]; the only [kind] known (4) keeps the expiration updates of the
 * asset params in [target] and drops those of other params.
 */
class ExpirationFilter(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        4 -> (value as AssetExpiration).assetParams == target as AssetParams
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
