package com.quavenor.portfolio.hor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import app.assetitems.MultiActionClickListener
import app.functions3.LambdaAdapter
import app.functions9.LambdaDispatcher
import app.mapping.ActionDispatcher
import app.zenmerio.ui.SwitchClickListener
import app.zenmerio.ui.ViewClickHandler
import com.quavenor.R
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.dialog.confirmsell.ConfirmSellDialogHelper
import com.quavenor.portfolio.hor.tabs.PortfolioTabsDelegate
import io.reactivex.disposables.Disposable
import portfolio.support.ConfirmSellHandler
import portfoliobinding.PortfolioContainerBinding

/**
 * The portfolio screen: one page at a time, for the tab the portfolio store selects. What its rows
 * ask for ([PortfolioViewModel.actions]) is carried out by [app.mapping.ActionDispatcher] (kind 6);
 * the details of a deal open over the page, in [R.id.panelContainer].
 */
class HorPortfolioFragment : IQFragment() {

    private var selection: Disposable? = null

    private var actions: Disposable? = null

    /** The screen's model, kept by the fragment. */
    val viewModel: PortfolioViewModel by lazy { ViewModelProvider(this)[PortfolioViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PortfolioContainerBinding.inflate(inflater, container, false)
        selection = HorPortfolioSelectionHelper(this).bind(binding, inflater)
        binding.root.addView(FrameLayout(inflater.context).apply { id = R.id.panelContainer })
        // A close or cancel to confirm is answered by the portfolio's ConfirmSellHandler.
        val dispatcher = ActionDispatcher(PortfolioActionHandler(this, ConfirmSellDialogHelper(this, ConfirmSellHandler(viewModel))), 6)
        actions = viewModel.actions.subscribe({ dispatcher(it) }, {})
        return binding.root
    }

    /**
     * Runs the portfolio's tabs over the page ([PortfolioTabsDelegate]): a tap on the invest or options tab selects
     * it, and the tabs show the selected one and only those with content.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tabs = PortfolioTabsDelegate(this)
        tabs.fullBinding().investTab.setOnClickListener(MultiActionClickListener(tabs, 1))
        tabs.fullBinding().optionsTab.setOnClickListener(SwitchClickListener(tabs, 1))
        tabs.compactBinding().optionsTab.setOnClickListener(ViewClickHandler(tabs, 1))
        tabs.viewModel.tabsState.observe(viewLifecycleOwner) { LambdaDispatcher(tabs, 6)(it) }
        tabs.viewModel.statData.observe(viewLifecycleOwner) { LambdaAdapter(tabs, 3)(it) }
    }

    override fun onDestroyView() {
        selection?.dispose()
        selection = null
        actions?.dispose()
        actions = null
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun navEntry(): NavigatorEntry = NavigatorEntry.from(HorPortfolioFragment::class.java)
    }
}
