package app.callbacks4

import com.quavenor.instruments.Instrument
import markers.ExperimentalApi

/**
 * Event: the current state of [instrument], as it stands now rather than a change of it; its
 * code is 0, as for created and initialized.
 */
@ExperimentalApi
public class InstrumentState(
    instrument: Instrument
) : InstrumentEvent(instrument, 0) {
    public override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is InstrumentState -> false
        !super.equals(other) -> false
        else -> true
    }

    public override fun toString(): String = "InstrumentState(instrument=$instrument)"
}
