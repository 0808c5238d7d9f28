package com.quavenor.zenmerio.tools

import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.quavenor.core.ui.fragment.IQFragment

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

    companion object
}
