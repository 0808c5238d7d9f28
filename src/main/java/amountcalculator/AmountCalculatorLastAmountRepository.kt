package amountcalculator

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

/** Keeps the amount last entered in the amount calculator while the app runs. */
class AmountCalculatorLastAmountRepository {

    private val lastAmount = BehaviorProcessor.create<Double>()

    /** The amount last entered, again on each change; [firstAmount] until one is entered. */
    fun observeLastAmount(firstAmount: Double): Flowable<Double> =
        if (lastAmount.hasValue()) lastAmount else lastAmount.startWith(firstAmount)
}
