package com.quavenor.zenmerio.model.indicator

import com.google.gson.JsonElement

/**
 * An indicator added to a chart: what it is ([meta]), its [id] among the user's indicators,
 * whether it is hidden, and the values of its inputs ([params]). [localId] is its id on the chart
 * once drawn there, 0 before.
 */
data class ChartIndicator(
    val meta: MetaIndicator,
    val id: Int,
    val isHidden: Boolean,
    val params: JsonElement,
) {
    val type: MetaIndicator get() = meta

    /** The indicator's name ([MetaIndicator.name]). */
    @JvmField
    val name: String = meta.name

    /** The name the chart knows the indicator by: its meta's [MetaIndicator.name]. */
    val chartName: String get() = meta.name

    var localId: Int = 0

    /** Whether the indicator is shown: the opposite of [isHidden]. */
    val visibility: Boolean get() = !isHidden
}
