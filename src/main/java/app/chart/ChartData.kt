package app.chart

/** The points of a right panel's small chart: the asset's last prices, oldest first. */
data class ChartData(val points: List<Double>)
