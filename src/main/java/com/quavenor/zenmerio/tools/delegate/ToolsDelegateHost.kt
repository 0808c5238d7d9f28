package com.quavenor.zenmerio.tools.delegate

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bindings.IndicatorsSearchBinding
import app.bindings.ToolsContainerBinding
import app.bindings.ToolsPagerBinding
import app.zenmerio.ui.ViewBindingOwner
import app.indicators.IndicatorsSource
import com.quavenor.zenmerio.model.indicator.MetaIndicator
import com.quavenor.zenmerio.tools.ToolsFragment
import com.quavenor.zenmerio.tools.ToolsViewModel
import com.quavenor.zenmerio.tools.adapters.IndicatorsAdapter

/**
 * What the tools screen's delegates share: the screen's [fragment] (and through it, its view model)
 * and the container its tabs and search are shown in; it follows the fragment's lifecycle.
 */
class ToolsDelegateHost(val fragment: ToolsFragment) :
    ViewBindingOwner<ToolsContainerBinding>(ToolsContainerBinding::inflate, fragment) {

    /** The search: shown in the container while the user searches; inflated on first use. */
    val search: Lazy<IndicatorsSearchBinding> =
        lazy { app.zenmerio.ui.ToolsBindingProvider(0, fragment, this).invoke() as IndicatorsSearchBinding }

    /** The tabs: shown in the container otherwise; inflated on first use. */
    val tabs: Lazy<ToolsPagerBinding> = lazy(app.zenmerio.ui.ToolsBindingInitializer(fragment, this))

    /** The transition the container runs when it swaps the search and the tabs (the card panel's). */
    val transitions: Lazy<Any> = lazy(app.zenmerio.lambdas.ToolsTransitionAction(0))

    /**
     * Makes and binds the rows of an indicators list of the screen whose view model is [viewModel]
     * (hosted by [host]): each row is a line with the indicator's name; [source] is the list shown.
     * The tool rows ([app.adapter.AdapterItem] items) are made and bound by [tools], when given.
     */
    class ToolsIndicatorsProvider @JvmOverloads constructor(
        val host: Any?,
        val viewModel: ToolsViewModel,
        val source: IndicatorsSource,
        val tools: app.zenmerio.ui.ZenmeRioAdapterDelegate? = null,
    ) : IndicatorsAdapter.RowProvider {

        /** The tools list as its tool rows see it: the tool items of [ToolsViewModel.toolItems]. */
        private val toolsData = object : app.adapter.AdapterItemData {
            override val items get() = viewModel.toolItems.value.orEmpty().filterIsInstance<app.adapter.AdapterItem>()
            override fun submitList(list: List<*>?) { viewModel.toolItems.value = list }
        }

        override fun viewTypeOf(item: Any): Int = if (tools != null && item is app.adapter.AdapterItem) tools.layoutRes() else 0

        override fun createRow(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType != 0) tools!!.createViewHolder(parent, toolsData)
            else object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun bindRow(holder: RecyclerView.ViewHolder, item: Any) {
            if (holder is adapterholders.BaseViewHolder) tools!!.onBind(holder, item as app.adapter.AdapterItem)
            // An indicator's row on the chart opens its settings through the room (IndexedFunction 2).
            if (item is ToolsViewModel.ActiveItem) holder.itemView.setOnClickListener {
                app.callbacks4.IndexedFunction(com.quavenor.fragment.trade.EventHandler((host as? com.quavenor.activity.LanteRelActivity)?.tradeFragment()), 2).invoke(item.indicator)
            }
            (holder.itemView as TextView).text = when (item) {
                is ToolsViewModel.TemplateItem -> item.template.name
                toolitems.EmptyToolItem -> ""
                is ToolsViewModel.IndicatorItem -> item.meta.displayName()
                is ToolsViewModel.ActiveItem -> item.indicator.meta.displayName()
                is MetaIndicator -> item.displayName()
                else -> item.toString()
            }
        }
    }
}
