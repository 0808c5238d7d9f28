package assetinfo

import com.quavenor.asset_info.conditions.ConditionsAssetViewModel
import com.quavenor.core.microservices.trading.response.asset.Asset
import combiners.CombineLambda
import infoitems.AssetConditionItem

/**
 * The conditions of an [asset] that is neither an option nor a margin one, as one group: how long
 * its deals run, its leverage (first), spread (second), commission (third) and deal limit
 * (fourth), as the asset pricing of [viewModel] gives them.
 */
class QuoteCombiner(
    private val viewModel: ConditionsAssetViewModel,
    private val asset: Asset,
) : CombineLambda {
    override fun invoke(leverage: Any?, spread: Any?, commission: Any?, limit: Any?): Any? =
        AssetConditionItem.group(
            asset.name,
            listOf(
                AssetConditionItem.expiration(viewModel.formatter.expirationText(asset)),
                AssetConditionItem.leverage(leverage),
                AssetConditionItem.spread(spread),
                AssetConditionItem.commission(commission),
                AssetConditionItem.limit(limit),
            )
        )
}
