/*
 * Stores each PanelInfo on PositionPanel and renders it into the top panel: title, description, an
 * expiration row shown only for non-empty text, and the close button or the progress indicator
 * depending on the loading state.
 */
package toppanel

import androidx.lifecycle.Observer
import databinding.TopPanelBinding
import panelstate.PanelInfo
import ui.hide
import ui.invisible
import ui.show

class TopPanelInfoObserver(
    val panel: PositionPanel,
    val binding: TopPanelBinding,
):Observer<PanelInfo> {
    override fun onChanged(initializer: PanelInfo) {
        panel.info = initializer

        // An empty expiration hides the whole row instead of showing a blank label.
        if (initializer.expiration.isEmpty()) hide(binding.expContainer)
        else {
            show(binding.expContainer)
            binding.expiration.text = initializer.expiration
        }

        binding.title.text = initializer.title
        binding.description.text = initializer.description
        if (initializer.loading) {
            invisible(binding.close)
            show(binding.progress)
        } else {
            show(binding.close)
            invisible(binding.progress)
        }
    }
}
