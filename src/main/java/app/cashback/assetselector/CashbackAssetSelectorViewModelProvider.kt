package app.cashback.assetselector

import app.inject.InstanceProvider
import com.quavenor.cashback.ui.asset_selector.CashbackAssetSelectorViewModel

/** Builds a new [CashbackAssetSelectorViewModel] on each [get]. */
class CashbackAssetSelectorViewModelProvider : InstanceProvider<CashbackAssetSelectorViewModel> {
    override fun get(): CashbackAssetSelectorViewModel = CashbackAssetSelectorViewModel()
}
