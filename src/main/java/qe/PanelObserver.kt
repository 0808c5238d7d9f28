package qe

import androidx.lifecycle.Observer
import com.quavenor.instrument.nonexpirable.NonExpirablePanel
import com.quavenor.instrument.nonexpirable.NonExpirableViewModel

/**
 * Shows each state of the deal panel in [panel]'s buttons: the ask on the call (buy) button, the
 * bid on the put (sell) one; both are off while a restriction keeps the user from trading.
 * [kind] tags the call site.
 */
class PanelObserver(private val panel: NonExpirablePanel, @JvmField val kind: Int) : Observer<NonExpirableViewModel.State> {
    override fun onChanged(value: NonExpirableViewModel.State) {
        val binding = panel.binding ?: return
        binding.callButtonTitle.text = value.askText
        binding.putButtonTitle.text = value.bidText
        val enabled = !value.kycRestriction.isPresent()
        binding.btnCall.isEnabled = enabled
        binding.btnPut.isEnabled = enabled
    }
}
