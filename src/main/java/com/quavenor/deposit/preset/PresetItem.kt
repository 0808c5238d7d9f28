package com.quavenor.deposit.preset

import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling

/** An amount offered for a quick deposit ([amountData]); [isDefault] marks the one chosen first. */
data class PresetItem(
    val amountData: AmountData,
    val isDefault: Boolean,
) {
    /** A preset's [amount] in [currency]. */
    data class AmountData(
        val amount: Double,
        val currency: CurrencyBilling,
    )
}
