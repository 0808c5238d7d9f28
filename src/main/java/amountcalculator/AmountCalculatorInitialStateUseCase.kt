package amountcalculator

import io.reactivex.Single

/** Where the calculator starts: [state] at once, then the state filled in from the deal being set up. */
interface AmountCalculatorInitialStateUseCase {
    val state: CalculatorState

    fun observeInitialState(state: CalculatorState): Single<CalculatorState>
}
