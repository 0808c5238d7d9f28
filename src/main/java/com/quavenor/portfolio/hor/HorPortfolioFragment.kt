package com.quavenor.portfolio.hor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import io.reactivex.disposables.Disposable
import portfoliobinding.PortfolioContainerBinding

/** The portfolio screen: one page at a time, for the tab the portfolio store selects. */
class HorPortfolioFragment : IQFragment() {

    private var selection: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PortfolioContainerBinding.inflate(inflater, container, false)
        selection = HorPortfolioSelectionHelper(this).bind(binding, inflater)
        return binding.root
    }

    override fun onDestroyView() {
        selection?.dispose()
        selection = null
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun navEntry(): NavigatorEntry = NavigatorEntry.from(HorPortfolioFragment::class.java)
    }
}
