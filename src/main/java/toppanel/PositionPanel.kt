/*
 * Top panel bound to the view model's panel info and panel model streams rather than the position
 * streams. It hides the TP/SL button, shows the positions icon and sends close taps to
 * ActionClickListener kind 1. TopPanelInfoObserver stores PanelInfo and fills the title,
 * description and expiration. MultiObserver kind 0 routes PanelModel into bindModel.
 */
package toppanel

import actions.ActionClickListener
import com.quavenor.R
import com.quavenor.view.toppanel.TopPanelFragment
import com.quavenor.view.toppanel.TopPanelViewModel
import com.quavenor.view.toppanel.model.TopPanelType
import databinding.TopPanelBinding
import panelstate.PanelInfo
import ui.hide

class PositionPanel(host: TopPanelFragment, viewModel: TopPanelViewModel, type: TopPanelType) : TopPanelBase(host, viewModel, type) {
    var info: PanelInfo? = null

    var infoObserver: TopPanelInfoObserver? = null
    var modelObserver: MultiObserver? = null

    override fun bindView(binding: TopPanelBinding) {
        // The expiration row starts hidden, and TopPanelInfoObserver shows it only when the
        // expiration text is non-empty.
        hide(binding.expContainer)
        hide(binding.tpslEdit)
        binding.icon.setImageResource(R.drawable.ic_positions_24dp)

        binding.close.setOnClickListener(ActionClickListener(this, 1))
        infoObserver = TopPanelInfoObserver(this, binding)
        viewModel.getPanelInfo().observe(host.viewLifecycleOwner, infoObserver!!)
        modelObserver = MultiObserver(0, this, binding)
        viewModel.getPanelModel().observe(host.viewLifecycleOwner, modelObserver!!)
    }

    override fun unbindView() {
        infoObserver?.let { viewModel.getPanelInfo().removeObserver(it) }
        modelObserver?.let { viewModel.getPanelModel().removeObserver(it) }
    }
}
