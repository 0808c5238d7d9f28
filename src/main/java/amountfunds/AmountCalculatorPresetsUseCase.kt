package amountfunds

import io.reactivex.Flowable

/** The preset amounts the calculator offers, again on each change. */
interface AmountCalculatorPresetsUseCase {
    fun observePresets(): Flowable<List<Double>>
}
