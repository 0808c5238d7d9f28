package com.quavenor.portfolio.hor.margin

import androidx.lifecycle.MutableLiveData
import app.portfolio.margin2.InstrumentsState
import app.portfolio.margin2.MarginPositionsState
import app.portfolio.margin2.PositionsState
import com.quavenor.core.ui.widget.recyclerview.adapter.diff.Identifiable
import com.quavenor.portfolio.PortfolioProvider
import portfolio.grouping.PortfolioGroupRepository
import portfolioitems.MarginPositionItem

/** The open margin positions of the portfolio. */
class MarginPositionsUseCase {

    /** The open positions' rows as last worked out. */
    val positionsState = MutableLiveData<PositionsState>()

    /** The instruments of the open positions as last worked out; set after [positionsState]. */
    val instrumentsState = MutableLiveData<InstrumentsState>()

    /** The open margin positions as listed. */
    val positions = MutableLiveData<List<Any?>>()

    /** The open margin positions' state as last worked out. */
    val positionsData = MutableLiveData<MarginPositionsState>()

    /** Where the open positions come from: those of the app's portfolio provider. */
    val positionsProvider: OpenPositions
        get() = OpenPositions(PortfolioProvider.CachedPortfolioProvider)

    /** The open positions of [source]. */
    class OpenPositions(private val source: com.quavenor.portfolio.provider.open.OpenPositionSource) {
        /** The open positions, again on each change. */
        fun observePositions(): io.reactivex.Flowable<out List<com.quavenor.portfolio.position.Position>> =
            source.positions
    }

    /** Turns the listed positions into their rows: the app's portfolio provider. */
    val groupRepository: PortfolioGroupRepository
        get() = PortfolioProvider.CachedPortfolioProvider

    /** The user's portfolio, whose totals by group of assets the positions are shown with: the app's portfolio provider. */
    val portfolioManager: PortfolioProvider
        get() = PortfolioProvider.CachedPortfolioProvider

    /**
     * [state] again when [rows] are the rows it lists already, else a new state with [rows] (each
     * under its key) and the same expanded group and filter.
     */
    fun reuseOrCreate(state: MarginOpenListState, rows: List<MarginPositionItem>): MarginOpenListState {
        val items = rows.map { it as? Identifiable ?: PositionListRow(it) }
        return if (items == state.items) state else MarginOpenListState(state.expandedId, items, state.filter)
    }

    /** A listed position row: the [item] the group repository made, told apart by its key. */
    data class PositionListRow(val item: MarginPositionItem) : Identifiable {
        override val id: Any?
            get() = item.key
    }

    companion object {
        /** The tag its log lines go under. */
        const val TAG = "MarginPositionsUseCase"
    }
}
