package content

import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.util.Optional

/** Picks from a list of assets the one with the id [id] (empty when none has it); [kind] only named the caller's case. */
class Selector(val id: Long, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        Optional.toOptional((p1 as List<*>).firstOrNull { (it as Asset).assetId.toLong() == id } as Asset?)
}
