package charts

import com.google.gson.JsonElement

/** What the chart needs to draw an indicator: its [id], the name the chart knows it by and its input values. */
data class IndicatorParams(val id: Int, val chartName: String, val params: JsonElement)
