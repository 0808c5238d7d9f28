package app.instruments

/** The instrument types read together ([instruments.InstrumentTypeList]), under the name these callers import. */
typealias InstrumentTypeList = instruments.InstrumentTypeList
