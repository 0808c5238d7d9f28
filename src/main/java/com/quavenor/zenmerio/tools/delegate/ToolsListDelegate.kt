package com.quavenor.zenmerio.tools.delegate

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.indicators.IndicatorsSource
import app.zenmerio.lambdas.ChartConfigApplier
import app.zenmerio.ui.ZenmeRioAdapterDelegate
import app.zenmerio.ui.IndicatorsListObserver
import app.zenmerio.ui.ViewBindingOwner
import com.quavenor.zenmerio.tools.ToolsFragment
import com.quavenor.zenmerio.tools.ToolsViewModel
import com.quavenor.zenmerio.tools.adapters.IndicatorsAdapter

/**
 * The list of tools shown on [fragment]'s tools screen; its items are picked through the screen's
 * view model. Its page is the list of the user's chart templates
 * ([com.quavenor.zenmerio.tools.ToolsViewModel.toolItems]); a tap on one applies it to the tab's chart.
 */
class ToolsListDelegate(val fragment: ToolsFragment) : ViewBindingOwner<ViewBinding>(
    { inflater, _, _ -> object : ViewBinding { override val root = RecyclerView(inflater.context) } }, fragment,
) {

    /** Shows the templates list in the page's view. */
    fun bind() {
        val list = getBinding().root as RecyclerView
        list.layoutManager = LinearLayoutManager(list.context)
        val adapter = IndicatorsAdapter(
            ToolsDelegateHost.ToolsIndicatorsProvider(fragment.host, fragment.viewModel, IndicatorsSource.SEARCH,
                // The tool rows (first-commit ZenmeRioAdapterDelegate): a template's applies it to the tab's chart (ChartConfigApplier 0).
                ZenmeRioAdapterDelegate { if (it is ToolsViewModel.TemplateItem) ChartConfigApplier(it.template, 0).run() })
        )
        list.adapter = adapter
        fragment.viewModel.toolItems.observe(this, IndicatorsListObserver(adapter))
    }

    /** Hears the taps on the tools of the list. */
    fun interface Listener {
        fun onToolClick(item: app.adapter.AdapterItem)
    }
}
