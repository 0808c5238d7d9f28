/*
 * Adapts a BalanceOrStateReducer to the StateCombiner interface: it casts the incoming state to
 * PriceState, invokes the delegate with that state and the second argument, and casts the result
 * back.
 */
package confirmation.marginforex.ui

import functional.StateCombiner
import app.router.BalanceOrStateReducer
import com.quavenor.instrument.confirmation.marginforex.MarginForexConfirmationViewModel

class ConfirmationFunctionAdapter(
    private val delegate: BalanceOrStateReducer
) : StateCombiner {

    override fun combine(state: Any, balanceOrState: Any): Any {
        val typedState = state as MarginForexConfirmationViewModel.PriceState

        // Both casts throw ClassCastException if the caller passes, or the delegate returns,
        // anything other than a PriceState.
        return (this.delegate)(typedState, balanceOrState) as MarginForexConfirmationViewModel.PriceState
    }

}
