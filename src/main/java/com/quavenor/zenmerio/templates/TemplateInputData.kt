package com.quavenor.zenmerio.templates

import com.quavenor.zenmerio.model.chart.ChartConfig

/** What the template screen is opened with: the chart's [config] (null when the chart has none). */
data class TemplateInputData(val config: ChartConfig?)
