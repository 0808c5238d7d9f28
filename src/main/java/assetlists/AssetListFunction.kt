package assetlists

import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.util.Optional

/**
 * The assets of [instrumentType] among [assets], with the balance they are traded on: turns the
 * optional balance it is given into an [AssetList]. [kind] tags the call site.
 */
class AssetListFunction(val kind: Int, val instrumentType: InstrumentType, val assets: List<*>) : (Any?) -> Any? {

    /** The assets of one instrument type and the balance they are traded on (null when none is known). */
    data class AssetList(val balance: BalanceData?, val assets: List<Asset>)

    override fun invoke(balance: Any?): Any? = AssetList(
        (balance as Optional<*>).value as BalanceData?,
        assets.filterIsInstance<Asset>().filter { it.instrumentType == instrumentType },
    )
}
