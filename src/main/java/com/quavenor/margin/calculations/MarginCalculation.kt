package com.quavenor.margin.calculations

import com.quavenor.core.data.model.InstrumentType

/**
 * The margin arithmetic of one margin instrument type: the [calculator] turns a deal's amount, its
 * leverage factor and a price into the margin.
 */
class MarginCalculation(
    val instrumentType: InstrumentType,
    val calculator: Calculator = Calculator.DEFAULT,
) {

    interface Calculator {
        /** The margin of [amount] at [leverageFactor], at [price]. */
        fun calculate(amount: Double, leverageFactor: Double, price: Double): Double

        /** The factor that a [leverage] divides an amount of [instrumentType] by. */
        fun leverageFactor(instrumentType: InstrumentType, leverage: Double): Double

        companion object {
            /** amount * price / leverage; a leverage below 1 counts as 1. */
            @JvmField
            val DEFAULT: Calculator = object : Calculator {
                override fun calculate(amount: Double, leverageFactor: Double, price: Double): Double =
                    amount * price / leverageFactor

                override fun leverageFactor(instrumentType: InstrumentType, leverage: Double): Double =
                    if (leverage < 1.0) 1.0 else leverage
            }
        }
    }
}
