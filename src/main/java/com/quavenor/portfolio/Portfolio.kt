package com.quavenor.portfolio

import com.google.common.base.Predicate
import com.quavenor.core.data.mediators.MarginalBalanceData
import com.quavenor.portfolio.data.calculation.Calculations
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

    /** The number the portfolio's badge shows; 0 until a count is known. */
    @JvmField
    var badgeCount: Int = 0

    @JvmField
    var positions: List<Position> = emptyList()

    @JvmField
    var closedPositions: List<Position> = emptyList()

    /** The closed positions as the listeners were last shown them; null until shown again. */
    @JvmField
    var closedSnapshot: List<Position>? = null

    /** Takes [positions] as the open positions; their groups and the filtered list are made again. */
    fun rebuild(positions: List<Position>) {
        this.positions = positions
        positionGroups = null
        applyFilter(filter)
    }

    /** The ids of the positions being sold, rolled over or cancelled. */
    @JvmField
    var ids: Set<*> = emptySet<String>()

    /** The open positions' groups as last made from [positions]; null until they are made again. */
    @JvmField
    var positionGroups: List<OpenPositionGroup>? = null

    /** The selected balance with its margin side; null until one is known. */
    @JvmField
    var marginalBalance: MarginalBalanceData? = null

    /** The portfolio's figures as last calculated; null until calculated. */
    @JvmField
    var calculations: Calculations? = null

    /** What the listeners are shown now: the filter the groups pass (null lets every group pass). */
    val state: Predicate<OpenPositionGroup>?
        get() = filter

    /** Shows the groups that pass [state] again; the same as [applyFilter]. */
    fun update(state: Predicate<OpenPositionGroup>?) = applyFilter(state)

    /** The filter the open groups pass now: the same as [state]. */
    val openState: Predicate<OpenPositionGroup>?
        get() = filter

    /** The open groups that pass the filter ([cache]); null until they are made again. */
    val openGroups: List<OpenPositionGroup>?
        get() = cache

    /** Makes the filtered open groups again with [state]; the same as [applyFilter]. */
    fun refresh(state: Predicate<OpenPositionGroup>?) = applyFilter(state)

    /** Keeps [filter] and makes [cache] again: the groups that pass it, in their order. */
    fun applyFilter(filter: Predicate<OpenPositionGroup>?) {
        this.filter = filter
        cache = groups.filterIsInstance<OpenPositionGroup>().filter { filter?.apply(it) ?: true }
    }
}
