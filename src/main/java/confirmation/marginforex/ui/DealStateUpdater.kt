/*
 * Produces a copy of a QuantityState with only the focus flag replaced; QuantityFocusListener
 * pushes one of these into the view model's quantity update stream on every focus change.
 */
package confirmation.marginforex.ui

import com.quavenor.instrument.confirmation.marginforex.MarginForexConfirmationViewModel
import kotlin.jvm.functions.Function1

class DealStateUpdater(
    private val viewModel: MarginForexConfirmationViewModel,
    private val enabled: Boolean
) : Function1<MarginForexConfirmationViewModel.QuantityState, MarginForexConfirmationViewModel.QuantityState> {
    override fun invoke(state: MarginForexConfirmationViewModel.QuantityState): MarginForexConfirmationViewModel.QuantityState {
        return state.copy(isFocused = enabled)
    }
}
