package com.quavenor.keyboard.funds

import limits.AmountLimits

/**
 * Gives the amounts offered on the funds keyboard: [savedAmounts] keeps the amount last entered
 * per key, and [minAmount] is the least amount the limits allow.
 */
class FundsAmountsProvider(val savedAmounts: SavedAmounts = SavedAmounts()) {

    /** The amounts last entered, one per key; 0.0 stands for none stored. */
    class SavedAmounts {
        private val amounts = HashMap<Int, Double>()

        fun getAmount(key: Int): Double = amounts[key] ?: 0.0

        fun setAmount(key: Int, amount: Double) {
            amounts[key] = amount
        }
    }

    companion object {
        /** The least amount that [limits] allow. */
        @JvmStatic
        fun minAmount(limits: AmountLimits): Double = limits.range.min
    }
}
