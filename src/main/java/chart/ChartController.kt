package chart

/** What is picked on the trade room's chart, under the name the chart callbacks import: [trading.InstrumentSelector]. */
typealias ChartController = trading.InstrumentSelector
