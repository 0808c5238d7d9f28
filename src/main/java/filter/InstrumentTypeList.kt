package filter

/** The instrument types an order or position must belong to, under this package's name: app.types.InstrumentTypeList. */
typealias InstrumentTypeList = app.types.InstrumentTypeList
