package app.charts

/** A chart's subscription to the quotes of one instrument, known by its [symbol]. */
data class ChartSubscription(val symbol: String)
