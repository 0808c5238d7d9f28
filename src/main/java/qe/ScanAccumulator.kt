package qe

import com.quavenor.instrument.nonexpirable.NonExpirableViewModel.State

/**
 * Folds one change into the deal panel's state: a new state of prices, balance and limits takes
 * their place but keeps the user's selection and the restriction; a change (a function of the
 * state) is applied.
 */
class ScanAccumulator : (State, Any) -> State {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(previous: State, change: Any): State = when (change) {
        is State -> change.copy(selection = previous.selection, kycRestriction = previous.kycRestriction)
        else -> (change as (State) -> State).invoke(previous)
    }
}
