package com.quavenor.core.microservices.billing.response.deposit

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A currency of the multi-balance screens, named by its code ([name], for example "EUR"); passed in a screen's arguments. */
@Parcelize
data class CurrencyData(
    val name: String,
) : Parcelable
