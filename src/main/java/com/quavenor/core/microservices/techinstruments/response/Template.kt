package com.quavenor.core.microservices.techinstruments.response

import com.quavenor.zenmerio.model.chart.ChartConfig

/**
 * A chart template as the tech instruments service lists it: indicators saved together (their ids,
 * [indicatorIds]), which a chart turns into its own indicators when the template is loaded, with
 * its [id], [name] and the chart settings it keeps ([config], null for none).
 */
class Template(
    val indicatorIds: List<String> = emptyList(),
    val id: Long = 0,
    val name: String = "",
    val config: ChartConfig? = null,
)
