package com.quavenor.zenmerio.tools.delegate

import androidx.transition.AutoTransition
import androidx.transition.Transition
import app.bindings.ToolsListBinding
import app.functions3.DispatchFunction1
import app.indicators.IndicatorsSource
import app.zenmerio.ui.DelegatingClickListener
import app.zenmerio.ui.IndicatorsListObserver
import app.zenmerio.ui.SelectionModeObserver
import app.functions8.CapturingFunction1
import com.quavenor.zenmerio.ChartIndicatorManager
import app.zenmerio.ui.ViewBindingOwner
import com.quavenor.zenmerio.tools.ToolsFragment
import com.quavenor.zenmerio.tools.adapters.IndicatorsAdapter

/**
 * Runs the tools list of [fragment]: the indicators, figures and templates the user can add. Its
 * view ([getBinding]) is made on first use: the chart menu's items (compare, crosshair, indicators,
 * symbol switcher) run the first-commit menu handler (DispatchFunction1 3) through their listeners
 * (DelegatingClickListener, SwitchClickListener 0, ViewClickHandler 0, HistoryDetailsClickListener 0), and its list shows the
 * indicators on the chart ([com.quavenor.zenmerio.tools.ToolsViewModel.activeIndicators]), which its
 * header's clear-all clears once confirmed.
 */
class ToolsDelegate(val fragment: ToolsFragment) :
    ViewBindingOwner<ToolsListBinding>(ToolsListBinding::inflate, fragment) {

    /** Animates the header's swap between the title row and the selection buttons. */
    val transition: Transition = AutoTransition()

    /** The screen the tools list is on: the same as [fragment]. */
    val host: ToolsFragment
        get() = fragment

    /** Binds the list's view once it is made: the menu's clicks and the indicators on the chart. */
    fun bind() {
        val binding = getBinding()
        // Each item has its own first-commit listener, each handing the click to the same menu handler.
        val menu = DispatchFunction1(this, 3)
        binding.menuCompare.setOnClickListener(DelegatingClickListener(menu))
        binding.menuCrosshair.setOnClickListener(app.zenmerio.ui.SwitchClickListener(menu, 0))
        binding.menuIndicators.setOnClickListener(app.zenmerio.ui.ViewClickHandler(menu, 0))
        binding.menuSymbolSwitcher.setOnClickListener(app.zenmerio.ui.HistoryDetailsClickListener(menu, 0))
        val adapter = IndicatorsAdapter(
            ToolsDelegateHost.ToolsIndicatorsProvider(fragment.host, fragment.viewModel, IndicatorsSource.SEARCH)
        )
        binding.list.adapter = adapter
        fragment.viewModel.activeIndicators.observe(fragment.viewLifecycleOwner, IndicatorsListObserver(adapter))
        // Clear-all swaps the header to confirm and cancel (SelectionModeObserver); confirm saves no tools for the chart (CapturingFunction1 1).
        val selectionMode = fragment.viewModel.selectionMode
        selectionMode.observe(fragment.viewLifecycleOwner, SelectionModeObserver(this))
        binding.btnClearAll.setOnClickListener { selectionMode.value = true }
        binding.btnCancel.setOnClickListener { selectionMode.value = false }
        binding.btnConfirm.setOnClickListener {
            CapturingFunction1(1, fragment.viewModel.indicatorsKey, emptyList<Any>()).invoke(ChartIndicatorManager.Editor())
            selectionMode.value = false
        }
    }
}
