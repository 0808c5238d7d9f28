package com.quavenor.portfolio.component.data.filter

import com.quavenor.core.data.model.InstrumentType

/** A choice of the portfolio panel's filter: the deals of [instrumentType] only, or all deals when it is null. */
data class FilterItem(val instrumentType: InstrumentType?) {

    /** The text of the choice: the instrument type's server name, or "all". */
    val title: String
        get() = instrumentType?.serverValue ?: "all"

    object Factory {
        /** The choices of the filter: all deals, then each instrument type that deals are made of. */
        @JvmStatic
        fun items(): List<FilterItem> =
            listOf(FilterItem(null)) + InstrumentType.values().filter { it != InstrumentType.UNKNOWN }.map { FilterItem(it) }
    }
}
