/*
 * Chart template record with id, name, nullable config, indicators and figures.
 */
package app.chart

import com.quavenor.zenmerio.model.chart.ChartConfig

data class ChartTemplate(val id: Long,
    val name: String,
    val config: ChartConfig?,
    val indicators: ArrayList<Any>,
    val figures: ArrayList<Any>)
