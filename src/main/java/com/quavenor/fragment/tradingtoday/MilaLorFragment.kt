package com.quavenor.fragment.tradingtoday

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.Clock
import app.dispatch.AssetRepository
import app.milalor.PopularAssetAdapter
import com.quavenor.core.features.instrument.InstrumentFeatureHelper
import com.quavenor.core.ui.fragment.IQFragment

/**
 * The "trading today" list of trending assets: one row per [MilaLorModel.popularAssets] item, each
 * removed when tapped.
 */
class MilaLorFragment : IQFragment() {

    /** The model of the list, over the app's clock, tradable instruments, assets and kept markups. */
    val viewModel: MilaLorModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                MilaLorModel(Clock(), InstrumentFeatureHelper.Companion, AssetRepository.Companion, SpreadMarkupSource.Kept) as T
        }).get(MilaLorModel::class.java)
    }

    /** The rows side by side ([PopularAssetAdapter]). */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = PopularAssetAdapter(this@MilaLorFragment)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = (view as RecyclerView).adapter as PopularAssetAdapter
        viewModel.popularAssets.observe(viewLifecycleOwner, LambdaObserver { adapter.setItems(it.orEmpty(), null) })
    }

    /** The user tapped away the last row: with nothing left to show, the list closes. */
    fun onAllItemsRemoved() {
        close()
    }
}
