package overnightfees

import com.quavenor.core.microservices.risks.response.overnightfee.OvernightFeeData
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.util.Optional

/**
 * Picks [asset]'s overnight fee out of the fees of its instrument type: an [Optional] of it, empty
 * while the asset has none. [kind] tags the call site.
 */
class AssetFeeMapper(private val asset: Asset, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val fees = p1 as Map<*, *>
        val fee = fees.values.firstOrNull { (it as? OvernightFeeData)?.assetId == asset.assetId } as OvernightFeeData?
        return if (fee == null) Optional.empty<OvernightFeeData>() else Optional.of(fee)
    }
}
