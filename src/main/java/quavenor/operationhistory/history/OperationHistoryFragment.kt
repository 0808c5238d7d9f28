/*
 * Builds, in onViewCreated, the transactions repository, a view model over it with a fresh filter
 * manager, and the row adapter, then wires them together. The scroll listener asks the view model
 * for more pages, and each list the view model's items emit is submitted to the adapter. The view
 * model lives as long as the view: onDestroyView disposes it and the next onViewCreated builds a
 * new one.
 */
package quavenor.operationhistory.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavenor.core.data.prefs.AppPrefs
import com.quavenor.core.microservices.configuration.ConfigurationRequests
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.AmountFormatter
import historyitems.HistoryItem
import operationhistory.ui.PagingScrollListener
import portfolio.PortfolioModule
import quavenor.operationhistory.filter.OperationHistoryFilterManager
import recycler.DiffListAdapter
import transaction.providers.SwitchProvider
import transactions.TransactionsRepository

/**
 * The operation history, opened from the menu: one row per operation of the [viewModel]'s items, asked of the
 * transaction service through the portfolio's [TransactionsRepository] (first-commit [SwitchProvider] kind 1);
 * the next page is asked as the list nears its end ([PagingScrollListener]).
 */
class OperationHistoryFragment : IQFragment() {

    /**
     * Set in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: OperationHistoryViewModel

    /**
     * The root view is the list itself, which onViewCreated casts to RecyclerView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val prefs = object : PortfolioModule.PrefsComponent { override fun appPrefs() = AppPrefs }
        // The provider's result is cast to TransactionsRepository, so any other type throws
        // ClassCastException here.
        val repository = SwitchProvider(PortfolioModule.FeaturesSupplier(),
            PortfolioModule.TransactionRequestsSupplier(v3.AppComponentFactory.get(requireContext()).build()),
            PortfolioModule.AppPrefsSupplier(prefs), 1).get() as TransactionsRepository
        viewModel = OperationHistoryViewModel(repository, object : OperationHistoryViewModel.AssetsProvider {
            override fun loadAssets(assetIds: List<Int>) = ConfigurationRequests.getAssets(assetIds)
        }, OperationHistoryFilterManager())
        val rows = Rows()
        (view as RecyclerView).adapter = rows
        view.addOnScrollListener(PagingScrollListener(viewModel, rows))
        // Observed with viewLifecycleOwner, so lists stop reaching the adapter once the view is
        // destroyed.
        @Suppress("UNCHECKED_CAST")
        viewModel.items.observe(viewLifecycleOwner) { rows.submitList(it as List<HistoryItem>) }
    }

    override fun onDestroyView() {
        // Called before super, so each view model built in onViewCreated is disposed when its view
        // ends.
        viewModel.dispose()
        super.onDestroyView()
    }

    /** An operation's row: its kind and amount, tagged with its id. */
    private class Rows : DiffListAdapter<HistoryItem>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Each item is cast to the view model's HistoryItem; an item of any other type throws
            // ClassCastException.
            val item = getItem(position) as OperationHistoryViewModel.HistoryItem
            (holder.itemView as TextView).apply {
                tag = item.transaction.id
                text = "${item.transaction.type} ${AmountFormatter.format(item.transaction.amount, item.currency)}"
            }
        }
    }
}
