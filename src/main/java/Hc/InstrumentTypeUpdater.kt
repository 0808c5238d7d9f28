package Hc

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.fragment.trade.TradeFragment

/**
 * Opens the asset [assetId] of [instrumentType] on the trade screen [fragment] when run, as the
 * user's own choice; a callback that waits until the screen's views are up.
 */
class InstrumentTypeUpdater(val fragment: TradeFragment, val assetId: Int, val instrumentType: InstrumentType) : Runnable {
    override fun run() {
        fragment.requireViewModel().loadAssets(assetId, instrumentType, true)
    }
}
