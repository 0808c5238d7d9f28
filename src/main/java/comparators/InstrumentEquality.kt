package comparators

import com.quavenor.instruments.MarginInstrument
import io.reactivex.functions.BiPredicate

/**
 * Whether two instruments count as the same for a stream's distinctUntilChanged; [kind] picks
 * the test. Kind 1: the same instrument id, whatever else changed.
 */
class InstrumentEquality(@JvmField val kind: Int) : BiPredicate<MarginInstrument, MarginInstrument> {
    override fun test(t1: MarginInstrument, t2: MarginInstrument): Boolean = when (kind) {
        else -> t1.id == t2.id
    }
}
