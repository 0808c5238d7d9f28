package selectors

import asset.AssetResolver
import com.quavenor.core.microservices.trading.response.asset.Asset

/** Resolves a picked entry to its asset, [kind] picks how. Kind 4 (and any other): the entry is the asset itself. */
class ResultMappers(@JvmField val kind: Int) : AssetResolver {
    override fun invoke(p1: Any?): Any? = p1 as Asset
}
