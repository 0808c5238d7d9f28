package com.quavenor.zenmerio.tools

import androidx.lifecycle.ViewModelProvider
import com.quavenor.core.ui.fragment.IQFragment

/**
 * The chart tools screen: its tabs (chart tools, trade tools and the tools list) are run by the
 * delegates of [com.quavenor.zenmerio.tools.delegate].
 */
class ToolsFragment : IQFragment() {

    /** The screen's view model, made on first use and kept with the fragment. */
    val viewModel: ToolsViewModel by lazy { ViewModelProvider(this)[ToolsViewModel::class.java] }

    /** The same as [viewModel]. */
    fun toolsViewModel(): ToolsViewModel = viewModel

    companion object
}
