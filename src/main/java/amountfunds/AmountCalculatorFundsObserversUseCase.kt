package amountfunds

import androidx.compose.runtime.MutableState

/** Keeps a [FundsState] up to date: each call subscribes to one of its parts. */
interface AmountCalculatorFundsObserversUseCase {
    fun MutableState<FundsState>.bindExposure()

    fun MutableState<FundsState>.bindPresets()

    fun MutableState<FundsState>.observeBalance()

    fun MutableState<FundsState>.observeMaxDealAmount()
}
