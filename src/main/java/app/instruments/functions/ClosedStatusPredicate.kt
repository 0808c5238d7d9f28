package app.instruments.functions

import com.quavenor.instruments.Instrument
import com.quavenor.instruments.InstrumentImpl

/**
 * Check if given instrument's status is [Instrument.Status.CLOSED]
 */
class ClosedStatusPredicate : Function1<Any?, Any?> {
    /**
     * Returns a boxed Boolean; any input that is not an InstrumentImpl throws ClassCastException.
     */
    override fun invoke(o: Any?): Any? = (o as InstrumentImpl).status == Instrument.Status.CLOSED
}
