package functional

/** Folds one incoming value into a state: the next state from [state] and [balanceOrState]. */
interface StateCombiner {
    fun combine(state: Any, balanceOrState: Any): Any
}
