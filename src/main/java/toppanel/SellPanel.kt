/*
 * Action-panel variant driven by the view model's panel info and panel model streams, with sell
 * taps handled by SellClickListener kind 3. SellInfoObserver and SellModelObserver store the
 * latest info and model on this panel and update the views. Both are registered under the host's
 * view lifecycle in bindView. unbindView removes the exact observer instances kept in the fields.
 */
package toppanel

import clicks.SellClickListener
import com.quavenor.R
import com.quavenor.view.toppanel.TopPanelFragment
import com.quavenor.view.toppanel.TopPanelViewModel
import com.quavenor.view.toppanel.model.TopPanelType
import databinding.ActionPanelBinding
import panelstate.PanelInfo
import panelstate.PanelModel

class SellPanel(host: TopPanelFragment, viewModel: TopPanelViewModel, type: TopPanelType) : TopPanelDelegate(host, viewModel, type) {
    var info: PanelInfo? = null
    var model: PanelModel? = null

    var infoObserver: SellInfoObserver? = null
    var modelObserver: SellModelObserver? = null

    override fun bindView(binding: ActionPanelBinding) {
        binding.icon.setImageResource(R.drawable.ic_positions_24dp)

        binding.sell.setOnClickListener(SellClickListener(this, 3))

        infoObserver = SellInfoObserver(this, binding)
        viewModel.getPanelInfo().observe(host.viewLifecycleOwner, infoObserver!!)

        modelObserver = SellModelObserver(this, binding)
        viewModel.getPanelModel().observe(host.viewLifecycleOwner, modelObserver!!)
    }

    override fun unbindView() {
        infoObserver?.let { viewModel.getPanelInfo().removeObserver(it) }
        modelObserver?.let { viewModel.getPanelModel().removeObserver(it) }
    }
}
