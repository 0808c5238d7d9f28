package assetinfo

import com.quavenor.asset_info.conditions.ConditionsAssetViewModel
import com.quavenor.core.microservices.trading.response.asset.Asset
import infoitems.AssetConditionItem

/**
 * The conditions of an option [asset] as one group: how long its deals run, its commission
 * (first), spread (second) and deal limit (third), as the asset pricing of [viewModel] gives them.
 */
class OptionQuoteCombiner(
    private val viewModel: ConditionsAssetViewModel,
    private val asset: Asset,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(commission: Any?, spread: Any?, limit: Any?): Any? =
        AssetConditionItem.group(
            asset.name,
            listOf(
                AssetConditionItem.expiration(viewModel.formatter.expirationText(asset)),
                AssetConditionItem.spread(spread),
                AssetConditionItem.commission(commission),
                AssetConditionItem.limit(limit),
            )
        )
}
