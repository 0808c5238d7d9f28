package com.quavenor.zenmerio.model.indicator

/**
 * What an indicator of the chart is: its id ([uid]), its [name] and [title], and the kinds of
 * chart it can be drawn on ([availableTypes]).
 */
open class MetaIndicator(
    val uid: String,
    val name: String,
    val title: String = name,
    val availableTypes: List<Any> = emptyList(),
    /** The indicator's abbreviation (such as "MA"); empty when it has none. */
    val shortName: String = "",
) {
    open fun displayName(): String = title

    /** What identifies the indicator among those saved: its id. */
    fun key(): String = uid

    fun supportedTypes(): List<Any> = availableTypes

    override fun equals(other: Any?): Boolean = other is MetaIndicator && other.uid == uid

    override fun hashCode(): Int = uid.hashCode()
}
