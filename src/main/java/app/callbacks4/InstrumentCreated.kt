/*
 * Marks the creation of an instrument with code 0, and its equality also requires the other object
 * to be an `InstrumentCreated`.
 */
package app.callbacks4

import app.annotations.ExperimentalApi
import com.quavenor.instruments.Instrument

/**
 * The event of the new [instrument] creation.
 */
@ExperimentalApi
class InstrumentCreated(
    instrument: Instrument
) : InstrumentEvent(instrument, 0) {
    /**
     * A created event never equals another kind of event for the same instrument, even though both
     * have code 0. Its hash code stays the base one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstrumentCreated) return false
        return super.equals(other)
    }

    override fun toString(): String = "InstrumentCreated(instrument=$instrument)"
}
