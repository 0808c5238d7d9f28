/*
 * Applies a non-null switch state: syncs the switch, shows or hides the tpsl frame and calls the
 * delegate's onSwitchChanged each time, even when the state has not changed.
 */
package com.quavenor.instrument.confirmation.new_vertical_confirmation.tpsl

import Be.TpslBinding
import androidx.core.view.isVisible

class SwitchVisibilityHandler(
    private val binding: TpslBinding,
    private val inputTypes: List<Any?>,
    private val delegate: VerTpslViewDelegate
) : Function1<Boolean?, Unit> {

    override fun invoke(isEnabled: Boolean?) {
        if (isEnabled != null) {
            val switch = binding.switchView

            if(switch.isChecked != isEnabled) {
                switch.isChecked = isEnabled
            }
            binding.tpslFrame.isVisible = isEnabled
            // The currency symbol shows only when the switch is enabled and the current input type
            // is in inputTypes.
            binding.plainLayout.tpslCurrencySymbol.isVisible =
                isEnabled && inputTypes.contains(delegate.viewModel().inputType.value)

            delegate.onSwitchChanged.invoke(isEnabled)
        }
    }
}
