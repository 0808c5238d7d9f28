/*
 * Adapts a CashoutViewModelFactory to ViewModelProvider.Factory by fixing a trigger id and
 * parameters at construction.
 */
package app.cashout.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CashoutViewModelFactoryAdapter(
    private val factory: CashoutViewModelFactory,
    private val triggerId: String,
    private val triggerParameters: String
) : ViewModelProvider.Factory {
    /**
     * modelClass is not consulted; each call asks the wrapped creator for a new model using the
     * stored triggerId and triggerParameters.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return factory.cashoutViewModelFactory.create(
            triggerId,
            triggerParameters
        ) as T
    }
}
