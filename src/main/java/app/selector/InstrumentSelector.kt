package app.selector

/** What is picked and shown on the trade room's chart, under the name the chart callbacks import: [trading.InstrumentSelector]. */
typealias InstrumentSelector = trading.InstrumentSelector
