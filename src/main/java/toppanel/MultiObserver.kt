/*
 * One Observer class serving two unrelated jobs, chosen by kind; target and source are cast to the
 * types that kind expects. PositionPanel uses kind 0 to bind PanelModel values. The other branch
 * writes a picked price into a PriceAlertFragment's field and into its picker view model's input.
 */
package toppanel

import androidx.lifecycle.Observer
import com.quavenor.alerts.ui.pricepicker.AlertsPricePickerViewModel
import com.quavenor.fragment.rightpanel.PriceAlertFragment
import databinding.TopPanelBinding
import panelstate.PanelModel

class MultiObserver(
    val kind:Int,
    val target:Any,
    val source:Any
):Observer<Any?> {

    override fun onChanged(o: Any?) {
        val b = target
        val c = source

        // kind 0 binds the panel model, any other kind shows a picked alert price
        when(kind) {
            0 -> {
                val m_ = o as PanelModel
                val b_ = b as PositionPanel
                b_.bindModel(c as TopPanelBinding, m_)
            }
            else -> {
                // A null price is ignored, so both the field and the view model input keep their
                // previous value.
                val s_ = o as String?
                if(s_ != null) {
                    val b_ = b as PriceAlertFragment
                    b_.binding.price.setText(s_)
                    val c_ = c as AlertsPricePickerViewModel
                    c_.priceInput.setInput(s_, false)
                }
            }
        }
    }
}
