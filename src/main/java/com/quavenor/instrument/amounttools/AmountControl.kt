package com.quavenor.instrument.amounttools

import com.quavenor.core.data.prefs.TradingPrefs
import com.quavenor.core.rx.IQBehaviorProcessor
import com.quavenor.core.rx.RxSchedulers
import common.orZero
import io.reactivex.internal.operators.flowable.FlowableObserveOn

/**
 * Interface for getting the current amount value.
 *
 *
 * Get value from [getAmountFlow]
 * Change value with [increase] and [decrease]
 */
interface AmountControl {

    fun getAmountFlow(): FlowableObserveOn<Double>

    fun increase()

    fun decrease()

    // The shared instance of amount controller.
    companion object : AmountControl {

        val amountProcessor: IQBehaviorProcessor<Double> = IQBehaviorProcessor.create(TradingPrefs.amountValue)
        // Subscribers get values on the computation scheduler, not on the caller's thread.
        private val amountFlow: FlowableObserveOn<Double> = amountProcessor.observeOn(RxSchedulers.computationScheduler) as FlowableObserveOn<Double>

        override fun getAmountFlow() = amountFlow

        // Each step is exactly 1.0, so both directions keep the fractional part of the current
        // amount.
        override fun increase() = setAmount(amountProcessor.processor.value.orZero() + 1.0)

        // From an amount below 1.0 this goes negative and setAmount drops it, so 0.5 stays 0.5
        // instead of becoming -0.5.
        override fun decrease() = setAmount(amountProcessor.processor.value.orZero() - 1.0)

        /**
         * Sets amount value. Negative values are ignored.
         *
         * @param amount Amount value.
         */
        fun setAmount(amount: Double) {
            // Zero is accepted; only strictly negative amounts are dropped.
            if (amount < 0.0) {
                return
            }

            TradingPrefs.prefs.put("amount_value", amount)
            amountProcessor.onNext(amount)
        }
    }
}
