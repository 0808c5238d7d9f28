package com.quavenor.portfolio.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.functions12.ListMutationReducer
import app.functions12.ReducerAdapter
import app.functions12.ScrollToLatestItemObserver
import app.portfoliolist.OpenPositionItem
import app.portfoliolist.OpenPositionsItems
import com.quavenor.portfolio.position.Order
import com.quavenor.portfolio.position.Position
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.core.ui.widget.recyclerview.adapter.ItemDelegate
import com.quavenor.core.ui.widget.recyclerview.adapter.diff.Identifiable
import com.quavenor.core.rx.toLiveData
import portfoliocounts.PositionCounts
import portfolioitems.CostItem
import portfolioitems.PortfolioCosts

/**
 * The list of the user's open positions and orders ([PortfolioListViewModel.positionsSource]), a row each,
 * under a summary of how many there are.
 */
class PortfolioListFragment : IQFragment() {

    /** The list's model, kept by the fragment. */
    val viewModel: PortfolioListViewModel by lazy { ViewModelProvider(this)[PortfolioListViewModel::class.java] }

    /** The summary over the rows: how many open positions and pending orders ([PortfolioListViewModel.counts]). */
    private var summary: TextView? = null

    /** The rows: the [OpenListState] of the list's items, each a [Row]; the list follows the newest row when rows are appended. */
    private lateinit var rows: PortfolioListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            rows = PortfolioListAdapter(object : ItemDelegate<Identifiable> {
                override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(TextView(parent.context)) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Identifiable) { (holder.itemView as TextView).text = item.toString() }
            })
            addView(TextView(context).also { summary = it })
            val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); adapter = rows }
            rows.registerAdapterDataObserver(ScrollToLatestItemObserver(rows, list))
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each change of the items is an update of the list's state, reduced into it (ListMutationReducer kind 0).
        io.reactivex.Flowable.combineLatest(viewModel.positionsSource.stream(), viewModel.costs, viewModel.openItems,
            io.reactivex.functions.Function3 { items: List<Any>, costs: Any, figures: Any ->
                items.map { Row(it, (it as? Order)?.let { order -> (costs as PortfolioCosts).costs[order.id] }, (it as? Position)?.let { position -> (figures as OpenPositionsItems).items[position.id] }) } })
            .map { items -> { state: Any? -> OpenListState.copyWith(state as OpenListState, null, null, null, items, 7) } }
            .scan(OpenListState.NONE, ReducerAdapter(ListMutationReducer(0), 0))
            .toLiveData().observe(viewLifecycleOwner) { rows.itemList = it as OpenListState }
        viewModel.counts.toLiveData().observe(viewLifecycleOwner) { counts ->
            counts as PositionCounts
            summary?.text = getString(com.quavenor.R.string.portfolio_counts, counts.positions, counts.orders)
        }
    }

    /**
     * The row of an item: a position with its figures ([PortfolioListViewModel.openItems]), or an order with its cost
     * ([PortfolioListViewModel.costs]), once known; its text is the row's.
     */
    private data class Row(val item: Any, val cost: CostItem?, val figures: OpenPositionItem?) : Identifiable {
        override val id: Any? get() = (item as? Position)?.id ?: (item as? Order)?.id

        override fun toString(): String = when (item) {
            is Position -> "${item.getInstrumentId()}  ${item.quantity()}  ${item.getFormattedOpenQuote()}  ${item.pnl()}" + (figures?.let { "  ${it.invest}  ${it.pnl}" } ?: "")
            is Order -> "${item.getInstrumentId()}  ${item.getCount()}  ${item.getPrice()}" + (cost?.let { "  ${it.currentCost}  ${it.deltaCost}" } ?: "")
            else -> item.toString()
        }
    }

    companion object {
        @JvmField
        val TAG: String = PortfolioListFragment::class.java.name

        /** Whether the list is the screen's own content (not a part of another screen). */
        const val ARG_STANDALONE = "ARG_STANDALONE"

        /** The entry that opens the list; [standalone] as [ARG_STANDALONE]. */
        @JvmStatic
        fun getNavigatorEntry(standalone: Boolean): NavigatorEntry =
            NavigatorEntry.from(PortfolioListFragment::class.java, Bundle().apply { putBoolean(ARG_STANDALONE, standalone) }, TAG)
    }
}
