package filters

/** The instrument types an order or position must belong to, under the name these callers import. */
typealias InstrumentTypeList = app.types.InstrumentTypeList
