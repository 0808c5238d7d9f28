package com.quavenor.zenmerio

import com.quavenor.zenmerio.model.indicator.MetaIndicator

/**
 * The chart's catalogue of indicators: every indicator it offers ([indicators], also [all]) and
 * the key under which the user's indicators of this chart are kept ([getKey]).
 */
class ChartIndicator2(val indicators: List<MetaIndicator>, private val key: String) {

    /** The same as [indicators]. */
    val all: List<MetaIndicator> get() = indicators

    /** The same as [indicators]. */
    fun indicators(): List<MetaIndicator> = indicators

    /** The same as [indicators]. */
    fun value(): List<MetaIndicator> = indicators

    fun getKey(): String = key
}
