package mappers

import com.quavenor.core.microservices.trading.response.asset.Asset

/** Gives an asset's ticker symbol; [kind] only named the caller's case. */
class AssetSymbolSelector(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = (p1 as Asset).ticker
}
