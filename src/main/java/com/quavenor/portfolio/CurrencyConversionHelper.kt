package com.quavenor.portfolio

import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.util.Optional
import com.quavenor.hor.CurrencyRepository

/** Converts amounts of a deal's currency into the currency of one of the user's balances. */
class CurrencyConversionHelper {

    /**
     * How many units of balance [balanceId]'s currency one unit of [currencyCode] is worth, from
     * the currencies' dollar rates: e.g. EUR at 1.1 into a GBP balance at 1.25 gives 0.88. Empty
     * when either currency is not known yet.
     */
    fun convert(currencyCode: String, balanceId: Long): Optional<Double> {
        val from = CurrencyRepository.getCurrency(currencyCode)
        val to = BalanceMediatorImpl.instance.getBalanceData(balanceId)?.currency
        if (from == null || to == null || to.rate == 0.0) return Optional.empty()
        return Optional.of(from.rate / to.rate)
    }
}
