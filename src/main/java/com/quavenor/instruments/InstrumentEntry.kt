package com.quavenor.instruments

/** An instrument as an entry of a list of instruments. */
data class InstrumentEntry(val instrument: Instrument)
