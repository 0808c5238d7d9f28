package com.quavenor.zenmerio.tools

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
