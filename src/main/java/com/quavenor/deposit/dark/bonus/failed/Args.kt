package com.quavenor.deposit.dark.bonus.failed

import android.os.Parcelable
import com.quavenor.core.microservices.billing.response.PayResponse
import com.quavenor.deposit.DepositParams
import kotlinx.parcelize.Parcelize

/** What the failed-bonus screen is opened with: the deposit's answer and the deposit itself. */
@Parcelize
data class Args(
    val response: PayResponse,
    val depositParams: DepositParams,
) : Parcelable {
    /** The method the deposit was paid with. */
    val payMethod: com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PayMethod
        get() = depositParams.payMethod

    /** The currency the deposit was paid in. */
    val payCurrency: com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling
        get() = depositParams.currency
}
