/*
 * With kind 0, both arguments are BalanceData and the result is whether their currency names
 * match. Any other kind applies newState as a function to oldState and returns the new State.
 * Arguments of the wrong type throw ClassCastException.
 */
package app.router

import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.instrument.confirmation.marginforex.MarginForexConfirmationViewModel

class BalanceOrStateReducer(private val kind: Int) :
        Function2<Any, Any, Any> {
    override fun invoke(oldState: Any, newState: Any): Any {
        return when (kind) {
            0 -> {
                oldState as BalanceData
                newState as BalanceData
                oldState.currency.name == newState.currency.name
            }
            else -> {
                oldState as MarginForexConfirmationViewModel.State
                (newState as Function1<Any?, Any?>).invoke(oldState) as MarginForexConfirmationViewModel.State
            }
        }
    }
}
