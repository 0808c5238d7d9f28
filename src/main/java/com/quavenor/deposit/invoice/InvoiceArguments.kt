package com.quavenor.deposit.invoice

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The invoice a deposit waits for: its [id], whether it came from a bonus, and the amount paid. */
@Parcelize
data class InvoiceArguments(
    val id: Long,
    val fromBonus: Boolean,
    val amount: Double?,
) : Parcelable
