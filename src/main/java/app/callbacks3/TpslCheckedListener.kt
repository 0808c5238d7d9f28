/*
 * Turns a TPSL switch change into a view-model update: it logs the toggle to analytics, then sets
 * visibility.
 */
package app.callbacks3

import android.widget.CompoundButton
import com.quavenor.instrument.confirmation.new_vertical_confirmation.tpsl.VerTpslViewDelegate

class TpslCheckedListener(val delegate: VerTpslViewDelegate) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        val tpslDelegate = delegate
        // Ignores changes that already match the enabled state, so echoing that state back into
        // the switch logs no duplicate toggle.
        if (tpslDelegate.viewModel().tpslEnabled.value == isChecked) return
        val viewModel = tpslDelegate.viewModel()
        viewModel.analytics.onTpslToggled(isChecked)
        viewModel.setVisibility(isChecked)
    }
}
