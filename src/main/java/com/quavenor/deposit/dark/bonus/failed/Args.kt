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
) : Parcelable
