package app.callbacks8

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.hor.managers.tab.TabHelper

/** Once the trade room [fragment] is ready, opens and selects the chart of the asset [assetId] ([instrumentType]). */
class OpenAssetCallback(
    @JvmField val fragment: TradeFragment,
    @JvmField val instrumentType: InstrumentType,
    @JvmField val assetId: Int,
) : Runnable {
    override fun run() {
        TabHelper.getInstance().openAsset(Asset(assetId, instrumentType), true)
    }
}
