/*
 * Stores each emitted PanelModel on BuyPanel, where BuyClickListener reads its rollover flag, then
 * passes it to the panel's bindModel.
 */
package toppanel

import androidx.lifecycle.Observer
import databinding.ActionPanelBinding
import panelstate.PanelModel

class BuyModelObserver(
    val panel:BuyPanel,
    val binding: ActionPanelBinding,
):Observer<PanelModel> {
    override fun onChanged(model: PanelModel) {
        panel.model = model
        panel.bindModel(binding, model)
    }

}
