package loaders

import app.functions3.MappingFunction2
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.pricing.response.OptionInstrument
import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import io.reactivex.Flowable

/**
 * Loads the option instruments of an (asset id, instrument type) pair, keyed by instrument id: the
 * named live stream that [MappingFunction2] of the same kind makes for the pair (kind 15, the only
 * kind built).
 */
class OptionInstrumentsLoader(val kind: Int) : (Pair<Int, InstrumentType>) -> Flowable<Map<Long, OptionInstrument>> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(key: Pair<Int, InstrumentType>): Flowable<Map<Long, OptionInstrument>> =
        (MappingFunction2(kind).invoke(key) as RxLiveStreamSupplier<Map<Long, OptionInstrument>>).stream()
}
