package actions

import assets.AssetFormatter
import com.quavenor.core.microservices.trading.response.asset.Asset

/** Gives the name an asset is shown under (its ticker when it has no name); [kind] only named the caller's case. */
class AssetNameSelector(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = AssetFormatter.getName(p1 as Asset)
}
