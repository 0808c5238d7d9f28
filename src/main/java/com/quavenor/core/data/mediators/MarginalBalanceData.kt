package com.quavenor.core.data.mediators

import auth.ChartDisplayManager
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.internalbilling.response.Balance
import com.quavenor.core.microservices.marginalportfolio.response.MarginalBalance

/**
 * A balance, its currency and, for margin trading, its margin side (null until known);
 * [highlighted]: whether the balance is to be shown highlighted (set by whoever builds it).
 */
data class MarginalBalanceData(
    val balance: Balance,
    val currency: Currency,
    val marginalBalance: MarginalBalance? = null,
    val highlighted: Boolean = false,
) {
    /** The same as [marginalBalance]. */
    val marginal: MarginalBalance? get() = marginalBalance

    /** Whether the balance is traded on margin: its margin side is known. */
    fun isMarginal(): Boolean = marginalBalance != null

    /** Whether the amount is to be hidden: the user's "hide balance" display option. */
    val hideAmount: Boolean get() = ChartDisplayManager.hideBalance.value ?: false

    companion object {
        /** The placeholder until the balance is known. */
        @JvmField
        val EMPTY = MarginalBalanceData(Balance.EMPTY, Currency.EMPTY)
    }
}
