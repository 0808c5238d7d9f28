package observers

import androidx.lifecycle.Observer
import databinding.ActionPanelBinding
import panelstate.PositionInfo
import toppanel.BuyPanel
import ui.invisible
import ui.show

/**
 * Kind 1 shows a position's info on a [BuyPanel]: it keeps the info on the panel, then writes
 * subtitle and description and swaps the sell button for progress while loading.
 */
class BuyInfoObserver(
    private val kind: Int,
    private val target: Any,
    private val binding: ActionPanelBinding,
) : Observer<PositionInfo> {
    override fun onChanged(value: PositionInfo) {
        if (kind != 1) return
        val panel = target as BuyPanel
        panel.info = value
        binding.expiration.text = value.subtitle
        binding.description.text = value.description
        if (value.loading) {
            invisible(binding.sell)
            show(binding.progress)
        } else {
            show(binding.sell)
            invisible(binding.progress)
        }
    }
}
