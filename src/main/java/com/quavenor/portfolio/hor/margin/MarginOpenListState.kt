package com.quavenor.portfolio.hor.margin

import com.quavenor.core.ui.widget.recyclerview.adapter.diff.Identifiable
import com.quavenor.portfolio.list.OpenListState
import com.quavenor.portfolio.position.Position
import portfolioitems.PositionItem

/**
 * The list of open margin positions on the portfolio panel: its rows ([items]), where each group
 * header is followed by its positions while the group is expanded, and the group expanded in it
 * ([expandedId]) and the filter that chooses the positions listed ([filter]: a predicate over a
 * [Position], or null for all). [EMPTY] is the state before any position is listed.
 */
class MarginOpenListState(
    val expandedId: String? = null,
    val items: List<Identifiable> = emptyList(),
    val filter: Any? = null,
) {
    /** The positions among [items] (rows that are positions or carry one) that [filter] lets through. */
    @Suppress("UNCHECKED_CAST")
    fun getPositions(filter: Any?): List<Position> {
        val positions = items.mapNotNull { item ->
            when (item) {
                is Position -> item
                is OpenListState.PositionHolder -> item.position
                is MarginPositionsUseCase.PositionListRow -> (item.item as? PositionItem)?.position
                else -> null
            }
        }
        val predicate = filter as? (Position) -> Boolean ?: return positions
        return positions.filter(predicate)
    }

    /** The header row of the expanded group, if a group is expanded and still listed. */
    val currentItem: Identifiable?
        get() = expandedId?.let { id -> items.firstOrNull { it.id == id } }

    companion object {
        @JvmField
        val EMPTY = MarginOpenListState()

        /**
         * A copy of [state] with the given group and rows; each bit of [mask] above bit 1 keeps the
         * state's own value instead (bit 2 expanded group, bit 3 rows).
         */
        @JvmStatic
        fun update(state: MarginOpenListState, expandedId: String?, items: List<Identifiable>?, mask: Int): MarginOpenListState =
            MarginOpenListState(
                expandedId = if (mask and 4 != 0) state.expandedId else expandedId,
                items = if (mask and 8 != 0 || items == null) state.items else items,
                filter = state.filter,
            )
    }
}
