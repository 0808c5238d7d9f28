package app.callbacks8

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.fragment.trade.TradeFragment
import weakref.WeakReferenceCallback

class InstrumentTypeUpdater(
    fragment: TradeFragment?,
    val instrumentType: InstrumentType,
    val assetId: Int
) : WeakReferenceCallback<TradeFragment, Boolean>(fragment, java.lang.Boolean.TYPE) {

    /** The form the trade room's deep-link handler builds it in: the asset id before the type. */
    constructor(fragment: TradeFragment?, assetId: Int, instrumentType: InstrumentType) : this(fragment, instrumentType, assetId)

    /**
     * The Boolean result is ignored; any result reloads assets for the stored asset id and
     * instrument type.
     */
    override fun onResult(referent: TradeFragment, value: Boolean?) {
        referent.getLanteRelViewModel().loadAssets(assetId, instrumentType, false)
    }
}
