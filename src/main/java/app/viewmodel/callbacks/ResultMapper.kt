package app.viewmodel.callbacks

import com.quavenor.asset_info.main.InfoAssetMainViewModel
import com.quavenor.core.microservices.trading.response.asset.Asset

/** Shows the rows loaded for [asset] (a [marginal] one or not) on the asset info page of [viewModel], in place of what it showed. */
class ResultMapper(
    @JvmField val marginal: Boolean,
    @JvmField val viewModel: InfoAssetMainViewModel,
    @JvmField val asset: Asset,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        viewModel.items.postValue((p1 as List<*>).toList())
        return Unit
    }
}
