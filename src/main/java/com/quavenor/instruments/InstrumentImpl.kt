package com.quavenor.instruments

/**
 * The instrument that a margin [com.quavenor.instruments.storage.InstrumentStorage] keeps: the
 * storage functions of app.instruments.functions read and copy it under this name.
 */
typealias InstrumentImpl = MarginInstrument
