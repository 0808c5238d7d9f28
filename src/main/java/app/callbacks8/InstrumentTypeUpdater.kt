package app.callbacks8

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.fragment.trade.TradeFragment
import weakref.WeakReferenceCallback

class InstrumentTypeUpdater(
    fragment: TradeFragment?,
    val instrumentType: InstrumentType,
    val assetId: Int
) : WeakReferenceCallback<TradeFragment, Boolean>(fragment, java.lang.Boolean.TYPE) {

    /**
     * The Boolean result is ignored; any result reloads assets for the stored asset id and
     * instrument type.
     */
    override fun onResult(referent: TradeFragment, value: Boolean?) {
        referent.getLanteRelViewModel().loadAssets(assetId, instrumentType, false)
    }
}
