package com.quavenor.zenmerio.tools

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.zenmerio.ToolsScreen

/**
 * The chart tools screen: its tabs (chart tools, trade tools and the tools list) are run by the
 * delegates of [com.quavenor.zenmerio.tools.delegate].
 */
class ToolsFragment : IQFragment() {

    /** The screen's view model, made on first use and kept with the fragment. */
    val viewModel: ToolsViewModel by lazy { ViewModelProvider(this)[ToolsViewModel::class.java] }

    /** The view group the screen's layouts are inflated against: the fragment's root view. */
    val layoutParent: ViewGroup
        get() = requireView() as ViewGroup

    /** What the screen's parts share: the container where its tabs or its search show. */
    val delegateHost: com.quavenor.zenmerio.tools.delegate.ToolsDelegateHost by lazy {
        com.quavenor.zenmerio.tools.delegate.ToolsDelegateHost(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        delegateHost.getBinding().root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen the tools open on, as the room asked for it.
        arguments?.let {
            viewModel.currentScreen.value = if (android.os.Build.VERSION.SDK_INT >= 33) {
                app.zenmerio.lambdas.ScreenArguments.readDefaultScreen(it) as ToolsScreen?
            } else {
                @Suppress("DEPRECATION") it.getParcelable("arg.default_screen")
            }
        }
        // The tabs show, or the search while the user searches ([app.zenmerio.ui.ToolsObserver]).
        viewModel.isSearch.observe(viewLifecycleOwner, app.zenmerio.ui.ToolsObserver(0, delegateHost, this))
        // The tools are for the asset of the room's tab shown; the tools list and the templates list are the tabs' pages.
        viewModel.showIndicatorsOf(com.quavenor.hor.managers.tab.TabHelper.getInstance().currentAsset())
        val toolsList = com.quavenor.zenmerio.tools.delegate.ToolsDelegate(this).also { it.bind() }
        val templates = com.quavenor.zenmerio.tools.delegate.ToolsListDelegate(this).also { it.bind() }
        viewModel.pages.value = listOf(toolsList, templates)
    }

    /** The same as [viewModel]. */
    fun toolsViewModel(): ToolsViewModel = viewModel

    /** Handles the clicks of the screen's tools tab. */
    val toolsHelper = ToolsHelper()

    /** Handles the clicks of the screen's tools tab. */
    inner class ToolsHelper {
        /** The chart tool was clicked: asks for the screen of the tools active on the chart. */
        fun onToolClick() {
            viewModel.screenRequest.value = ToolsScreen.ACTIVE_TOOLS
        }
    }

    /** Opens the instrument (symbol) switcher from the chart tools' menu. */
    val instrumentActivityDelegate = InstrumentSwitcher()

    /** Opens the instrument switcher: the trade room's asset list, over the room. */
    inner class InstrumentSwitcher {
        /** Opens the asset list to pick the chart's instrument; nothing opens outside the trade room. */
        fun show() {
            (activity as? LanteRelActivity)?.openAssetPicker(null, false)
        }
    }

    companion object
}
