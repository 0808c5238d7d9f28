package callbacks

import app.callbacks4.MappingFunction2
import com.quavenor.asset_info.conditions.ConditionsAssetViewModel
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.tabs.TabInfo
import io.reactivex.Maybe

/**
 * Looks up what the conditions screen ([ConditionsAssetViewModel], [target]) shows for an asset;
 * [kind] picks the lookup. Kind 3: the open tab of the asset (same asset id and instrument type),
 * from the tabs open now; empty when no tab shows it.
 */
class AssetExpirationFunction(@JvmField val target: Any, @JvmField val kind: Int) : MappingFunction2 {
    override fun invoke(p1: Any?): Any? {
        val asset = p1 as Asset
        val viewModel = target as ConditionsAssetViewModel
        return viewModel.tabInfoProvider.observeTabs()
            .firstElement()
            .flatMap { tabs ->
                val tab: TabInfo? = tabs.firstOrNull {
                    it.assetId == asset.assetId && it.asset.instrumentType == asset.instrumentType
                }
                if (tab != null) Maybe.just(tab) else Maybe.empty()
            }
    }
}
