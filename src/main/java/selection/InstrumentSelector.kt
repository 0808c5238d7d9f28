package selection

/** What is picked on the trade room's chart, under the name these callers import; one type with [trading.InstrumentSelector]. */
typealias InstrumentSelector = trading.InstrumentSelector
