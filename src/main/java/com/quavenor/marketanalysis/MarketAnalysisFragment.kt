package com.quavenor.marketanalysis

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.quavenor.core.marketanalysis.MarketAnalysisTab
import com.quavenor.core.ui.fragment.IQFragment
import ui.observers.TabSelectionObserver

/**
 * The market analysis screen: a pager with a page per tab, in the order of [tabs]. The pager
 * follows the tab chosen in the view model ([MarketAnalysisViewModel.selectedTab]).
 */
class MarketAnalysisFragment : IQFragment() {

    lateinit var binding: MarketAnalysisBinding
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MarketAnalysisBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = ViewModelProvider(this).get(MarketAnalysisViewModel::class.java)
        viewModel.selectedTab.observe(viewLifecycleOwner, TabSelectionObserver(this))
    }

    companion object {
        /** The tabs, in the order of their pages. */
        @JvmField
        val tabs: List<MarketAnalysisTab> = MarketAnalysisTab.entries
    }
}
