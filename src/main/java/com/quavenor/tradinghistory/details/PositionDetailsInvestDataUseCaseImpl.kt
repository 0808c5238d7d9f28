package com.quavenor.tradinghistory.details

import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.util.AmountFormatter
import config.FeaturesProvider
import kotlin.math.abs

/**
 * Builds the invest block of a closed position's details; [features] decides whether a negative
 * P&L is hidden for the position's instrument type.
 */
class PositionDetailsInvestDataUseCaseImpl(val features: FeaturesProvider) {

    companion object {
        const val TAG = "PositionDetailsInvestDataUseCaseImpl"

        /**
         * A fee as an amount in [currency], followed by its share of [investment] in percent when
         * the investment is not zero. Example: fee 2 on investment 100 gives "$2.00 (2%)".
         */
        @JvmStatic
        fun buildFeeText(currency: Currency, investment: Double, fee: Double): String {
            val amount = AmountFormatter.format(abs(fee), currency, false, false)
            if (investment == 0.0) return amount
            val percent = AmountFormatter.format(abs(fee) / investment * 100.0, 2)
            return "$amount ($percent%)"
        }

        /** The colour of an amount: the gain colour for zero and above, the loss colour below. */
        @JvmStatic
        fun amountColor(value: Double, currency: Currency): Int {
            // Rounded to the currency's precision first, so an amount that shows as zero is not
            // coloured as a loss.
            val rounded = Math.round(value * Math.pow(10.0, currency.precision.toDouble())).toDouble()
            return if (rounded >= 0.0) CoreServices.color(2131101610) else CoreServices.color(2131101598)
        }
    }
}
