package com.quavenor.portfolio.hor.option

import com.quavenor.core.microservices.configuration.response.Currency
import app.portfolio.items.Item
import app.portfolio.items.PositionItem
import com.quavenor.core.ui.widget.recyclerview.adapter.diff.Identifiable
import com.quavenor.portfolio.position.Position
import options.Greeks

/**
 * The list of open options on the portfolio panel: its rows ([items]) in the balance [currency],
 * the assets they trade ([assets]) and the group expanded in it ([expandedId]). [HIDDEN] is the
 * state while the list is not shown.
 */
class OptionOpenListState(
    val currency: Currency? = null,
    val assets: Map<*, *> = emptyMap<Any, Any>(),
    val expandedId: String? = null,
    val items: List<Identifiable> = emptyList(),
    /** The greeks of the listed positions by the position's id, once worked out. */
    val greeks: Map<Long, Greeks> = emptyMap(),
) {
    /** The order the positions are worked on in: the newest first. */
    val sortOrder: Comparator<Position> get() = compareByDescending { it.openTime() }

    /** The positions listed, each group's in turn, in [order]. */
    fun positionsFor(order: Comparator<Position>): List<Position> =
        items.flatMap { row ->
            when (row) {
                is PositionItem -> listOf(row.position)
                is Item -> row.children.filterIsInstance<PositionItem>().map { it.position }
                else -> emptyList()
            }
        }.distinctBy { it.id }.sortedWith(order)

    /** This state with [greeks] in place of its own. */
    fun withGreeks(greeks: Map<Long, Greeks>): OptionOpenListState =
        OptionOpenListState(currency, assets, expandedId, items, greeks)

    /** The expanded group ([expandedId]). */
    val expandedGroupId: String? get() = expandedId

    /** The row of the expanded group, if a group is expanded and still listed. */
    val openedItem: Identifiable?
        get() = expandedId?.let { id -> items.firstOrNull { it.id == id } }

    /** This state with the given values in place of its own. */
    fun copy(
        currency: Currency? = this.currency,
        assets: Map<*, *> = this.assets,
        expandedId: String? = this.expandedId,
        items: List<Identifiable> = this.items,
    ): OptionOpenListState = OptionOpenListState(currency, assets, expandedId, items, greeks)

    companion object {
        @JvmField
        val HIDDEN = OptionOpenListState()

        /**
         * A copy of [state] with the given group and rows; each bit of [mask] keeps the state's own
         * value instead (bit 0 currency, 1 assets, 2 expanded group, 3 rows), so the currency and
         * assets (bits 0 and 1) always stay.
         */
        @JvmStatic
        fun copyWith(state: OptionOpenListState, expandedId: String?, items: List<Identifiable>?, mask: Int): OptionOpenListState =
            OptionOpenListState(
                currency = state.currency,
                assets = state.assets,
                expandedId = if (mask and 4 != 0) state.expandedId else expandedId,
                items = if (mask and 8 != 0 || items == null) state.items else items,
                greeks = state.greeks,
            )
    }
}
