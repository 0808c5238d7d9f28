package com.quavenor.portfolio.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.portfolio.PortfolioPageView
import com.quavenor.portfolio.position.Order
import com.quavenor.portfolio.position.Position
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        (PortfolioPageView.create(FrameLayout(inflater.context), TAG, io.reactivex.Flowable.combineLatest(viewModel.positionsSource.stream(), viewModel.costs,
            io.reactivex.functions.BiFunction { items: List<Any>, costs: Any -> items.map { it to (it as? Order)?.let { order -> (costs as PortfolioCosts).costs[order.id] } } }),
            ::rowText, null) as ListView)
            .apply { addHeaderView(TextView(inflater.context).also { summary = it }, null, false) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.counts.toLiveData().observe(viewLifecycleOwner) { counts ->
            counts as PositionCounts
            summary?.text = getString(com.quavenor.R.string.portfolio_counts, counts.positions, counts.orders)
        }
    }

    /** The text of the row of an item: a position, or an order with its cost ([PortfolioListViewModel.costs]) once known. */
    private fun rowText(row: Pair<Any, CostItem?>): String = when (val item = row.first) {
        is Position -> "${item.getInstrumentId()}  ${item.quantity()}  ${item.getFormattedOpenQuote()}  ${item.pnl()}"
        is Order -> "${item.getInstrumentId()}  ${item.getCount()}  ${item.getPrice()}" + (row.second?.let { "  ${it.currentCost}  ${it.deltaCost}" } ?: "")
        else -> item.toString()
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
