/*
 * An InstrumentEvent marking removal: equality needs the other object to be an InstrumentRemoved
 * too, then defers to the parent comparison.
 */
package app.callbacks4

import app.annotation.ExperimentalApi
import com.quavenor.instruments.Instrument

@ExperimentalApi
class InstrumentRemoved(
    instrument: Instrument
) : InstrumentEvent(instrument) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is InstrumentRemoved) {
            return false
        }
        return super.equals(other)
    }

    override fun toString(): String = "InstrumentRemoved(instrument=$instrument)"
}
