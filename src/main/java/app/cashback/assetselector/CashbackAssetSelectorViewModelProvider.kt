package app.cashback.assetselector

import app.inject.InstanceProvider
import cashback.asset.selector.CashbackAssetSelectorViewModelFactory
import com.quavenor.cashback.ui.asset_selector.CashbackAssetSelectorViewModel

/**
 * Builds a new [CashbackAssetSelectorViewModel] on each [get], through the feature's factory that
 * [factory] makes then (over the app's component of that moment).
 */
class CashbackAssetSelectorViewModelProvider(
    private val factory: () -> CashbackAssetSelectorViewModelFactory,
) : InstanceProvider<CashbackAssetSelectorViewModel> {
    override fun get(): CashbackAssetSelectorViewModel = factory().get() as CashbackAssetSelectorViewModel
}
