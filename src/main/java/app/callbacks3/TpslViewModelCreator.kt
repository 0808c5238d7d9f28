/*
 * Produces a value chosen by mode from a held target. Mode 0 gets or creates the vertical TPSL
 * view model inside the delegate's fragment, and mode 1 marks a KYC profile as selected. Mode 2
 * reads the ViewConfiguration for a context, and any other mode gets the alerts options picker
 * view model from the fragment's parent.
 */
package app.callbacks3

import android.view.ViewConfiguration
import androidx.lifecycle.ViewModelProvider
import app.lambda.FragmentUtils
import appcore.ContextHolder
import com.quavenor.alerts.ui.optionspicker.AlertsOptionsPickerFragment
import com.quavenor.alerts.ui.optionspicker.AlertsOptionsPickerViewModel
import com.quavenor.instrument.confirmation.new_vertical_confirmation.tpsl.VerTpslViewDelegate
import com.quavenor.kyc.profile.KycProfileSelectionViewModel
import com.quavenor.tpsl.MarginTpslViewModel

class TpslViewModelCreator(val target: Any, val mode: Int) : () -> Any {

    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                val delegate = target as VerTpslViewDelegate

                val provider = delegate.tpslComponent.value.tpslViewModelProvider()
                val b1 = delegate.fragment
                val tpslKind = delegate.tpslKind
                val isTp = delegate.isTakeProfit
                // The key separates the two sides: take profit is stored under
                // TAKE_PROFIT_VER_TPSL_VIEW_MODEL and stop loss under
                // STOP_LOSS_VER_TPSL_VIEW_MODEL, so both can live in one fragment.
                val key = if (isTp) "TAKE_PROFIT" else "STOP_LOSS"

                val tpslMarginModel = MarginTpslViewModel.get(b1, key)
                val viewModelKey = key + "_VER_TPSL_VIEW_MODEL"

                val factory = TpslViewModelFactory(delegate.instrumentType.isMarginal, provider, tpslMarginModel, tpslKind, delegate.price)

                // ViewModelProvider calls the factory only when nothing is stored under this key,
                // so the factory's wiring and start run once per key per fragment store; later
                // calls return the existing instance.
                ViewModelProvider(b1.viewModelStore, factory).get(
                    viewModelKey,
                    MarginTpslViewModel2::class.java
                )
            }
            1 -> {
                val viewModel = target as KycProfileSelectionViewModel
                viewModel.selectionDelegate.onProfileSelected(true)
                Unit
            }
            2 -> {
                val holder = target as ContextHolder
                ViewConfiguration.get(holder.context)
            }
            else -> {
                val fragment = target as AlertsOptionsPickerFragment
                AlertsOptionsPickerViewModel.get(FragmentUtils.parent(fragment))
            }
        }
    }
}
