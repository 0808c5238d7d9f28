package amountcalculator

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

/** Keeps the amount last entered in the amount calculator while the app runs. */
class AmountCalculatorLastAmountRepository {

    private val lastAmount = BehaviorProcessor.create<Double>()

    /** Keeps [amount] as the amount last entered and hands it to the observers. */
    fun setLastAmount(amount: Double) = lastAmount.onNext(amount)

    /** The amount last entered, again on each change; [firstAmount] until one is entered. */
    fun observeLastAmount(firstAmount: Double): Flowable<Double> =
        if (lastAmount.hasValue()) lastAmount else lastAmount.startWith(firstAmount)

    /**
     * The amount last entered, asked for the balance [balanceId]: the calculator keeps one amount
     * for all balances, so this is that amount; nothing until one is entered.
     */
    fun amountFor(balanceId: Long): Flowable<Double> = lastAmount
}
