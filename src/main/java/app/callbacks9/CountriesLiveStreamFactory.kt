package app.callbacks9

import com.quavenor.asset_info.conditions.ConditionsAssetViewModel
import handlers.EventHandler

/** Adds the loaded conditions of an asset to the list of [viewModel]; kind 0 is the only one built. */
class CountriesLiveStreamFactory(val viewModel: ConditionsAssetViewModel, val kind: Int) : EventHandler {
    override fun invoke(items: Any?): Any? {
        ConditionsAssetViewModel.addItems(viewModel, items as List<*>)
        return Unit
    }
}
