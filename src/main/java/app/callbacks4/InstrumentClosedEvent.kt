package app.callbacks4

import app.annotation.ExperimentalApi
import com.quavenor.instruments.Instrument

/** The [instrument] was closed for trading. */
@ExperimentalApi
class InstrumentClosedEvent(
    instrument: Instrument
) : InstrumentEvent(instrument) {

    /** Only another InstrumentClosedEvent can be equal; the instrument is compared by InstrumentEvent.equals. */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstrumentClosedEvent) return false
        return super.equals(other)
    }

    override fun hashCode(): Int = super.hashCode()

    override fun toString(): String = "InstrumentClosedEvent(instrument=$instrument)"
}
