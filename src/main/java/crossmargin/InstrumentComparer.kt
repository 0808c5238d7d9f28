package crossmargin

import com.quavenor.instruments.MarginInstrument
import io.reactivex.functions.BiPredicate

/**
 * Two margin instruments are the same for the quantity field when they trade the same asset as
 * the same instrument type: the field's streams depend on nothing else.
 */
class InstrumentComparer : BiPredicate<MarginInstrument, MarginInstrument> {
    override fun test(t1: MarginInstrument, t2: MarginInstrument): Boolean =
        t1.asset.assetId == t2.asset.assetId && t1.type == t2.type
}
