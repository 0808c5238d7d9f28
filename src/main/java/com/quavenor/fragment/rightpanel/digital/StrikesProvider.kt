package com.quavenor.fragment.rightpanel.digital

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.instrument.Strike
import com.quavenor.instruments.InstrumentManager
import io.reactivex.Flowable

/** The strikes of an option asset, as the instrument that the open tab of the asset trades has them. */
class StrikesProvider {

    /**
     * The strikes of the instrument of [type] that the open tab of asset [assetId] shows, now and after
     * each change of the instrument; none while no open tab shows the asset.
     */
    fun strikes(assetId: Int, type: InstrumentType): Flowable<List<Strike>> =
        InstrumentManager.instance.observeInstrument(assetId, type).map { it.strikes.orEmpty() }
}
