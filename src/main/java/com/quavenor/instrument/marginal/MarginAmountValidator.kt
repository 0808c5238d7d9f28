package com.quavenor.instrument.marginal

import com.quavenor.margin.calculations.MarginCalculations
import features.FeaturesProvider
import javax.inject.Provider
import restrictions.RestrictionState

/**
 * Checks the amount of a margin deal against the asset's limits, the balance and the user's KYC
 * restriction, and shows the first failing check through [errors]. [restrictionState] is the
 * restriction as last known (null before it is).
 */
class MarginAmountValidator(
    val features: Provider<FeaturesProvider>,
    val errors: Errors,
    val calculations: MarginCalculations.Companion = MarginCalculations,
) {
    /** The user's trade restriction as last known; null until it is. */
    @Volatile
    var restrictionState: RestrictionState? = null

    /** Where the validator shows what is wrong with the amount. */
    interface Errors {
        /** The amount is below the smallest deal, [min]. */
        fun showMinError(min: String)

        /** The amount is above the largest deal. */
        fun showMaxError()

        /** The balance is short and even the smallest deal needs a deposit: offer one. */
        fun showDepositOffer()

        /** The deal's margin is more than the available balance. */
        fun showInsufficientFunds()
    }
}
