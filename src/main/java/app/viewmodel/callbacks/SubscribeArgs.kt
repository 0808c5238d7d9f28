package app.viewmodel.callbacks

import app.assetinfo.AssetRow
import app.assets.AssetFormatter
import com.quavenor.asset_info.main.InfoAssetMainViewModel
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.fininfo.response.FinInfoResult
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import io.reactivex.Flowable

/**
 * What the asset info page of [viewModel] was opened with ([asset], its id, type, minor units,
 * whether it is [marginal], and the chosen [expiration]); given the asset's fin info, it gives the
 * page's rows: the asset's own row with the description the fin info holds.
 */
class SubscribeArgs(
    @JvmField val viewModel: InfoAssetMainViewModel,
    @JvmField val assetId: Int,
    @JvmField val instrumentType: InstrumentType,
    @JvmField val minorUnits: Int,
    @JvmField val marginal: Boolean,
    @JvmField val asset: Asset,
    @JvmField val expiration: TradingExpiration,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val info = p1 as FinInfoResult
        val row = AssetRow(AssetFormatter.formatName(asset), asset.image, info.data.description, "", false)
        return Flowable.just(listOf<Any?>(row))
    }
}
