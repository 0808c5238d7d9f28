package reducers

import com.quavenor.instrument.invest.quantity.InvestQuantityRepository
import invest.CombinedInputs

/**
 * Folds the latest values of an invest panel's streams ([inputs]) into its quantity state: each
 * update is the Triple of the base value, the second source's value and the quantity entry.
 */
class QuantityReducer(val inputs: CombinedInputs) : invest.QuantityReducer {
    override fun invoke(state: InvestQuantityRepository.State, update: Any): InvestQuantityRepository.State {
        val current = state as InvestQuantityRepository.QuantityState
        val (base, source, entry) = update as Triple<*, *, *>
        return current.copy(
            base = base,
            source = source,
            selectedType = (entry as? InvestQuantityRepository.Item)?.selectedType ?: current.selectedType,
            quantity = (entry as? InvestQuantityRepository.QuantityResult)?.quantity ?: current.quantity,
        )
    }
}
