package app.callbacks4

import com.quavenor.instruments.Instrument
import com.quavenor.instruments.TrailingSelectionHolder

/**
 * Event: one of properties in the [instrument] has been changed.
 *
 * @param code flags value describing concrete property(-es) of the instrument that has been changed
 */
data class InstrumentChanged(
    override val instrument: Instrument,
    override val code: Int
) : InstrumentEvent(instrument, code) {
    /**
     * Code 0 means no flag is set, so hasFlag is false for any nonzero flag.
     */
    constructor(instrument: TrailingSelectionHolder) : this(instrument, 0)
    /**
     * True only when every bit of flag is set in code. Example: code 6 with flag 2 gives true,
     * flag 3 gives false. Flag 0 is always true.
     */
    fun hasFlag(flag: Int): Boolean = code and flag == flag

    companion object {
        /** The flag of a change of the expiration in use (the bit the strike option manager sets). */
        const val SET_EXPIRATION = 2

        /** The flag of a change of the strike in use. */
        const val STRIKE = 8
    }
}
