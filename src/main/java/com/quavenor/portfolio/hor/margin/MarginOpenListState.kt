package com.quavenor.portfolio.hor.margin

import com.quavenor.core.ui.widget.recyclerview.adapter.diff.Identifiable

/**
 * The list of open margin positions on the portfolio panel: its rows ([items]), where each group
 * header is followed by its positions while the group is expanded, and the group expanded in it
 * ([expandedId]). [EMPTY] is the state before any position is listed.
 */
class MarginOpenListState(
    val expandedId: String? = null,
    val items: List<Identifiable> = emptyList(),
) {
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
            )
    }
}
