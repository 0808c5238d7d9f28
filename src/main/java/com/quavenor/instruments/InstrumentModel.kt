package com.quavenor.instruments

/** The instrument a forex confirmation trades: the CFD-form instrument its amount limits are read from. */
typealias InstrumentModel = CfdInstrument
