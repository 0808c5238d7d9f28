package charts

import com.quavenor.core.data.model.chart.ChartType

/** How the chart of the tab [tabId] is drawn: its candle size (in seconds) and its chart type. */
data class TabChartConfig(
    val tabId: String,
    val candleSize: Int,
    val chartType: ChartType,
)
