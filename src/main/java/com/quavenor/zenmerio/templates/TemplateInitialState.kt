package com.quavenor.zenmerio.templates

import android.util.SparseArray
import app.chart.ChartTemplate
import com.quavenor.zenmerio.model.chart.ChartConfig

/**
 * What the template screen opens with: the active instruments ([actives]), the chart's indicators
 * and figures, its [config] and [name], and the [template] being edited (null for a new one). Each
 * part of the chart starts checked when there is something of it to keep.
 */
class TemplateInitialState(
    val actives: SparseArray<*>,
    val indicators: List<Any>,
    val figures: List<Any>,
    val config: ChartConfig?,
    val name: String,
    val template: ChartTemplate?,
) {
    /** One row per indicator, then one per figure. */
    val items: List<Any> = (indicators + figures).map { TemplateIndicatorItem(it) }

    val indicatorsEnabled: Boolean get() = indicators.isNotEmpty() || figures.isNotEmpty()
    val chartTypeEnabled: Boolean get() = config != null
    val timeframeEnabled: Boolean get() = config != null
    val scaleEnabled: Boolean get() = config != null
    val colorsEnabled: Boolean get() = config != null
    val instrumentEnabled: Boolean get() = actives.size() > 0
}
