package com.quavenor.portfolio

import com.google.common.base.Predicate
import com.quavenor.portfolio.data.position.OpenPositionGroup
import com.quavenor.portfolio.position.Position

/**
 * What [PortfolioController]'s listeners read: the open groups and the part of them that passes
 * the filter, the open and closed positions, and the ids of the positions being worked on.
 */
class Portfolio {

    /** The open groups as last grouped, before the filter. */
    @JvmField
    var groups: List<*> = emptyList<Any?>()

    /** The groups that pass [filter]; null until [applyFilter] makes it again. */
    @JvmField
    var cache: List<OpenPositionGroup>? = null

    /** The filter the groups were last filtered with; null lets every group pass. */
    @JvmField
    var filter: Predicate<OpenPositionGroup>? = null

    /** Which groups the filter keeps: 0 all, 1 active, 2 inactive, 3 and up one kind of instrument. */
    @JvmField
    var filterType: Int = 0

    @JvmField
    var positions: List<Position> = emptyList()

    @JvmField
    var closedPositions: List<Position> = emptyList()

    /** The ids of the positions being sold, rolled over or cancelled. */
    @JvmField
    var ids: Set<String> = emptySet()

    /** Keeps [filter] and makes [cache] again: the groups that pass it, in their order. */
    fun applyFilter(filter: Predicate<OpenPositionGroup>?) {
        this.filter = filter
        cache = groups.filterIsInstance<OpenPositionGroup>().filter { filter?.apply(it) ?: true }
    }
}
