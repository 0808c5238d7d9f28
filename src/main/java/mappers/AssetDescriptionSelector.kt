package mappers

import com.quavenor.core.microservices.trading.response.asset.Asset

/** Gives the text an asset is described by: its name; [kind] only named the caller's case. */
class AssetDescriptionSelector(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = (p1 as Asset).name
}
