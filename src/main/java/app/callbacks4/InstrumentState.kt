package app.callbacks4

import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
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

    /** The expiration the instrument has selected, if any. */
    public val expiration: TradingExpiration?
        get() = instrument.expiration

    public override fun toString(): String = "InstrumentState(instrument=$instrument)"
}
