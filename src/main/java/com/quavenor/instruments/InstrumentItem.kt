package com.quavenor.instruments

/** An instrument as its lists and filters name it: the deal screen's [InstrumentState]. */
typealias InstrumentItem = InstrumentState
