package pending

import com.quavenor.instruments.Instrument

/** An instrument that a pending order is placed on. */
interface PendingInstrument : Instrument
