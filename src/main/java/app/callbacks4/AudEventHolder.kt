package app.callbacks4

import com.quavenor.instruments.Instrument

/** A list item that stands for one [instrument] when the instrument list is added to, updated or cleared. */
data class AudEventHolder(val instrument: Instrument)
