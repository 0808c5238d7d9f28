/*
 * Records each PanelModel on SellPanel so later reads see the latest one, then passes it to the
 * panel's bindModel.
 */
package toppanel

import androidx.lifecycle.Observer
import databinding.ActionPanelBinding
import panelstate.PanelModel

class SellModelObserver(
    val panel:SellPanel,
    val binding: ActionPanelBinding,
):Observer<PanelModel> {
    override fun onChanged(model: PanelModel) {
        panel.model = model
        panel.bindModel(binding, model)
    }

}
