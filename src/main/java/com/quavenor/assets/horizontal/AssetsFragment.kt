package com.quavenor.assets.horizontal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.assets.list.AssetActionListener
import callbacks.AssetListItem
import com.quavenor.assets.horizontal.adapter.AssetItemsAdapter
import com.quavenor.core.ui.fragment.IQFragment

/**
 * The list of assets of one category. Its rows report clicks here ([AssetActionListener]), and
 * the view model keeps what was picked.
 */
class AssetsFragment : IQFragment(), AssetActionListener {

    val viewModel: AssetsViewModel by lazy { ViewModelProvider(this).get(AssetsViewModel::class.java) }

    private var adapter: AssetItemsAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(requireContext())
        list.layoutManager = LinearLayoutManager(requireContext())
        val itemsAdapter = AssetItemsAdapter(this)
        list.adapter = itemsAdapter
        adapter = itemsAdapter
        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.assets.observe(viewLifecycleOwner, LambdaObserver { rows ->
            adapter?.submitList(rows.orEmpty().filterIsInstance<AssetListItem>())
            viewModel.delegate.onListUpdated()
        })
    }

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    /** Alerts on the opening of a closed market are offered on every row of closed assets. */
    override fun isAlertAvailable(): Boolean = true

    override fun onInfoClick(assetItem: AssetListItem) = viewModel.onInfoClick(assetItem)

    override fun onDetailsClick(assetItem: AssetListItem) = viewModel.onInfoClick(assetItem)

    override fun onTradeClick(assetItem: AssetListItem) = viewModel.onTradeClick(assetItem)

    override fun onAlertClick(assetItem: AssetListItem) = viewModel.onInfoClick(assetItem)
}
