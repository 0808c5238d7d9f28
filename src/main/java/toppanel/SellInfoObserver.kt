/*
 * Stores each PanelInfo on SellPanel and copies its expiration and description into the action
 * panel. While the info reports loading, the sell button is swapped for a progress indicator.
 */
package toppanel

import androidx.lifecycle.Observer
import databinding.ActionPanelBinding
import panelstate.PanelInfo
import ui.invisible
import ui.show

class SellInfoObserver(
    val panel:SellPanel,
    val binding: ActionPanelBinding,
):Observer<PanelInfo> {
    override fun onChanged(initializer: PanelInfo) {
        panel.info = initializer

        binding.apply {
            expiration.text = initializer.expiration
            description.text = initializer.description

            if (initializer.loading) {
                invisible(sell)
                show(progress)
            } else {
                show(sell)
                invisible(progress)
            }
        }
    }
}
