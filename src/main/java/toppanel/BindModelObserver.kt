/*
 * Passes each PanelModel emitted by LiveData to PositionCountPanel's bindModel, which writes it
 * into the held TopPanelBinding.
 */
package toppanel

import androidx.lifecycle.Observer
import databinding.TopPanelBinding
import panelstate.PanelModel

class BindModelObserver(
    val binding:PositionCountPanel,
    val target:TopPanelBinding,
):Observer<PanelModel> {
    override fun onChanged(model: PanelModel) {
        binding.bindModel(target, model)
    }
}
