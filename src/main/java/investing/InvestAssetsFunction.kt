package investing

import com.quavenor.core.microservices.trading.response.asset.InvestAsset

/** The ids of a list of invest assets, in its order; [kind] tags the call site. */
class InvestAssetsFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(assets: Any?): Any? =
        (assets as List<*>).filterIsInstance<InvestAsset>().mapTo(LinkedHashSet()) { it.assetId }
}
