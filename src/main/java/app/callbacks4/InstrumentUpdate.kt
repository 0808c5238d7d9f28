package app.callbacks4

import com.quavenor.instruments.Instrument

/** Event: [instrument] has been updated; it carries the instrument's new state. */
class InstrumentUpdate(instrument: Instrument) : InstrumentEvent(instrument)
