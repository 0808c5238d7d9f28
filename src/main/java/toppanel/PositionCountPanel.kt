/*
 * Top panel for a single position that wires its close and TP/SL buttons and keeps its views in
 * step with the view model's position info and position model streams. PositionObserver stores
 * each PositionInfo in info and updates the icon, texts and progress state. BindModelObserver
 * writes the value and close text through TopPanelBase.bindModel. Both observers are tied to the
 * host's view lifecycle and removed by instance in unbindView.
 */
package toppanel

import com.quavenor.view.toppanel.TopPanelFragment
import com.quavenor.view.toppanel.TopPanelViewModel
import com.quavenor.view.toppanel.model.TopPanelType
import databinding.TopPanelBinding
import panelstate.PositionInfo
import ui.hide

class PositionCountPanel(host: TopPanelFragment, viewModel: TopPanelViewModel, type: TopPanelType) : TopPanelBase(host, viewModel, type) {
    var info: PositionInfo? = null

    var infoObserver: PositionObserver? = null
    var modelObserver: BindModelObserver? = null

    override fun bindView(binding: TopPanelBinding) {
        hide(binding.positionCountContainer)

        // The icon stays empty until PositionObserver sees a position and picks the TP/SL or
        // market icon.
        binding.icon.setImageDrawable(null)

        // One listener instance serves both buttons, and PanelClickListener tells them apart by
        // view id.
        val clickListener = PanelClickListener(
            target = this,
            kind = 0,
        )

        binding.close.setOnClickListener(clickListener)

        binding.tpslEdit.setOnClickListener(clickListener)

        infoObserver = PositionObserver(
            0,
            this,
            binding,
        )
        viewModel.getPositionInfo().observe(host.viewLifecycleOwner, infoObserver!!)

        modelObserver = BindModelObserver(this,binding)
        viewModel.getPositionModel().observe(host.viewLifecycleOwner, modelObserver!!)
    }

    override fun unbindView() {
        infoObserver?.let { viewModel.getPositionInfo().removeObserver(it) }
        modelObserver?.let { viewModel.getPositionModel().removeObserver(it) }
    }
}
