/*
 * Instrument event with code 0. It equals another object only when that object is also an
 * InstrumentInitialized and the parent InstrumentEvent equality holds, so other event types with
 * the same instrument never match.
 */
package app.callbacks4

import com.quavenor.instruments.Instrument
import markers.ExperimentalApi

@ExperimentalApi
public class InstrumentInitialized(
    instrument: Instrument
) : InstrumentEvent(instrument, 0) {
    public override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is InstrumentInitialized -> false
        !super.equals(other) -> false
        else -> true
    }

    public override fun toString(): String = "InstrumentInitialized(instrument=$instrument)"
}
