package com.quavenor.zenmerio.model.indicator

/**
 * A drawing tool of the chart (a line, a shape) as an indicator. [elements] are the parts it is
 * drawn from; [extraElement] is the part added on top of them: the figure's label.
 */
open class Figure(
    uid: String,
    name: String,
    val elements: List<String> = emptyList(),
    val label: String = name,
) : MetaIndicator(uid, name) {

    /** The part drawn after [elements]: the figure's label. */
    fun extraElement(): String = label
}
