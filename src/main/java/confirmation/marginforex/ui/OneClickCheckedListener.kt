/*
 * On every change of the buy-in-one-click switch, stores the new state through ChartDisplayManager
 * and reports it to analytics, as 1.0 when checked and 0.0 when unchecked.
 */
package confirmation.marginforex.ui

import android.widget.CompoundButton
import auth.ChartDisplayManager
import com.quavenor.core.CoreServices
import com.quavenor.instrument.confirmation.marginforex.MarginForexConfirmationFragment

class OneClickCheckedListener(
    private val fragment: MarginForexConfirmationFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Fails early while the view model is not initialized yet
        fragment.viewModel
        ChartDisplayManager.setBuyInOneClick(isChecked)
        CoreServices.analytics().logValue(if (isChecked) 1.0 else 0.0, "lanterel-deal_buy-in-one-click")
    }
}
