package invest

import com.quavenor.instrument.invest.quantity.InvestQuantityRepository

/** Folds one update (the second argument) into the invest quantity state, giving the next state. */
interface QuantityReducer :
    Function2<InvestQuantityRepository.State, Any, InvestQuantityRepository.State>
