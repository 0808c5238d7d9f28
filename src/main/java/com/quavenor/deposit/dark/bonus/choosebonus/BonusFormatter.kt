package com.quavenor.deposit.dark.bonus.choosebonus

import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling
import com.quavenor.core.util.toFormattedString
import java.math.BigDecimal

/** Writes the text of a deposit bonus: its percent and the smallest deposit, in the currency's mask. */
class BonusFormatter {
    fun format(percent: Int, currency: CurrencyBilling, minAmount: BigDecimal): String =
        "+$percent% from " + minAmount.toDouble().toFormattedString(2, currency.mask ?: "%s")
}
