package com.quavenor.instrument.amounttools

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel

/** The model of the amount calculator: whether the instrument of the selected tab is an option. */
class CalculatorViewModel : BaseViewModel() {

    val isOptionLiveData = MutableLiveData<Boolean>()

    /** The rate from the balance's currency to the currency the calculator shows, again on each change. */
    val conversionStream: io.reactivex.processors.BehaviorProcessor<java.math.BigDecimal> =
        io.reactivex.processors.BehaviorProcessor.create()

    /** What the calculator shows now. */
    val stateLiveData = MutableLiveData<CalculatorState>()

    /** What the calculator shows: the [amount] as text, in the currency of [symbol] with [precision] decimals. */
    data class CalculatorState(val amount: String, val symbol: String, val precision: Int)

    /** A result of the calculator's sums, as its streams pass it on; none of its members is read. */
    interface CalculationResult

    companion object {
        const val TAG = "CalculatorViewModel"
    }
}
