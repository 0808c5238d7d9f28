package assetinfo

import app.assets.AssetInfoEvent
import com.quavenor.core.microservices.trading.response.asset.Asset
import infoitems.AssetConditionItem

/**
 * The conditions of a margin [asset]: one group holding its rate as the quote side of [delegate]
 * writes it (second). The account side (first) only makes the zip wait for the account's
 * conditions; it adds no row.
 */
class MarginQuoteCombiner(
    private val delegate: MarginInfoDelegate,
    private val asset: Asset,
) : io.reactivex.functions.BiFunction<Any, Any, List<AssetInfoEvent>> {
    override fun apply(accountInfo: Any, rate: Any): List<AssetInfoEvent> =
        listOf(AssetConditionItem.group(asset.name, listOf(AssetConditionItem.rate(rate))))
}
