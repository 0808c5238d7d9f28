package com.quavenor.fragment.rightpanel.margin

import databinding.MarginPanelBinding
import ui.hideViews
import ui.showViews

/**
 * Runs the views of the margin right panel ([binding]) for its [viewModel]: the panel's two values
 * are shown or hidden together, as the view model's visibility says.
 */
class MarginPanelDelegate(
    private val binding: MarginPanelBinding,
    val viewModel: MarginRightPanelViewModel,
) {
    fun binding(): MarginPanelBinding = binding

    /** Shows or hides the panel's values again as the view model's visibility stands now. */
    fun refresh() {
        val content = binding.content
        if (viewModel.visibilityLiveData.value == true) {
            content.primaryView.showViews()
            content.secondaryView.showViews()
        } else {
            content.primaryView.hideViews()
            content.secondaryView.hideViews()
        }
    }
}
