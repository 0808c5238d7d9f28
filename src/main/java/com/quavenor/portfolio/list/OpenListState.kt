package com.quavenor.portfolio.list

import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.ui.widget.recyclerview.adapter.diff.Identifiable
import com.quavenor.portfolio.position.Position

/**
 * The list of open positions on the portfolio screen: its rows ([items]), the group expanded in it
 * ([expandedGroupId]), the positions it was built from ([snapshot]), their [assets] and the filter
 * that chose them.
 * [NONE] is the state before the first positions arrive.
 */
class OpenListState(
    val currency: Currency? = null,
    val filter: Any? = null,
    val expandedGroupId: String? = null,
    val items: List<Identifiable> = emptyList(),
    val snapshot: List<Any?> = emptyList(),
    /** The assets the positions are in, by asset id. */
    val assets: Map<Long, Asset> = emptyMap(),
) {
    /** The row of the expanded group, if a group is expanded and still listed. */
    val openedItem: Identifiable?
        get() = expandedGroupId?.let { id -> items.firstOrNull { it.id == id } }

    /** The positions among [snapshot]. */
    fun positionsOf(snapshot: List<Any?>): List<Position> = snapshot.filterIsInstance<Position>()

    /** The positions of [items]: rows that are positions themselves or carry one. */
    fun collectPositions(items: List<Any?>): List<Position> = items.mapNotNull { item ->
        when (item) {
            is Position -> item
            is PositionHolder -> item.position
            else -> null
        }
    }

    /** A row that stands for one position. */
    interface PositionHolder {
        val position: Position
    }

    companion object {
        @JvmField
        val NONE = OpenListState()

        /**
         * A copy of [state] with the given values; each bit of [mask] keeps the state's own value
         * instead, in parameter order (bit 0 currency, 1 filter, 2 expanded group, 3 items).
         */
        @JvmStatic
        fun copyWith(
            state: OpenListState,
            currency: Currency?,
            filter: Any?,
            expandedGroupId: String?,
            items: List<Identifiable>?,
            mask: Int,
        ): OpenListState = OpenListState(
            currency = if (mask and 1 != 0) state.currency else currency,
            filter = if (mask and 2 != 0) state.filter else filter,
            expandedGroupId = if (mask and 4 != 0) state.expandedGroupId else expandedGroupId,
            items = if (mask and 8 != 0 || items == null) state.items else items,
            snapshot = state.snapshot,
            assets = state.assets,
        )
    }
}
