/*
 * Action-panel variant that sends sell-button taps to BuyClickListener and subscribes to the view
 * model's position info and position model streams. The two observers fill info and model, and the
 * click listener reads them at tap time. bindView registers both observers under the host's view
 * lifecycle. unbindView removes the same instances, so the fields must still hold them when it
 * runs.
 */
package toppanel

import com.quavenor.view.toppanel.TopPanelFragment
import com.quavenor.view.toppanel.TopPanelViewModel
import com.quavenor.view.toppanel.model.TopPanelType
import databinding.ActionPanelBinding
import observers.BuyInfoObserver
import panelstate.PanelModel
import panelstate.PositionInfo

class BuyPanel(host: TopPanelFragment, viewModel: TopPanelViewModel, type: TopPanelType) : TopPanelDelegate(host, viewModel, type) {
    var info: PositionInfo? = null
    var model: PanelModel? = null

    var infoObserver: BuyInfoObserver? = null
    var modelObserver: BuyModelObserver? = null

    override fun bindView(binding: ActionPanelBinding) {
        binding.icon.setImageDrawable(null)

        binding.sell.setOnClickListener(BuyClickListener(this))

        infoObserver = BuyInfoObserver(1, this, binding)
        viewModel.getPositionInfo().observe(host.viewLifecycleOwner, infoObserver!!)

        modelObserver = BuyModelObserver(this, binding)
        viewModel.getPositionModel().observe(host.viewLifecycleOwner, modelObserver!!)
    }

    override fun unbindView() {
        infoObserver?.let { viewModel.getPositionInfo().removeObserver(it) }
        modelObserver?.let { viewModel.getPositionModel().removeObserver(it) }
    }
}
