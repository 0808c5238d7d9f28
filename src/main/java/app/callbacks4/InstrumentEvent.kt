package app.callbacks4

import app.annotations.ExperimentalApi
import com.quavenor.instruments.Instrument

/**
 * Event that handles [instrument] state changes.
 */
@ExperimentalApi
abstract class InstrumentEvent(
    open val instrument: Instrument,
    open val code: Int
) {
    /** An event whose kind needs no code (InstrumentRemoved); the code is 0, as for created and initialized. */
    constructor(instrument: Instrument) : this(instrument, 0)

    /**
     * Only instrument and code are compared, not the subclass. Different event kinds with equal
     * fields match unless a subclass narrows the check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstrumentEvent) return false
        if (instrument != other.instrument) return false
        return code == other.code
    }

    /**
     * Uses the same two fields as equals, keeping equal events consistent in hashed collections.
     * Example: hash 10 with code 2 gives 312.
     */
    override fun hashCode(): Int = instrument.hashCode() * 31 + code

    override fun toString(): String = "InstrumentEvent(instrument=$instrument, code=$code)"
}
