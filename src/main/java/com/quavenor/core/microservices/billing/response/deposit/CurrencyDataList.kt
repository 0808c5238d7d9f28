package com.quavenor.core.microservices.billing.response.deposit

/** The currencies that a deposit or transfer may be made in. */
data class CurrencyDataList(
    val currencies: List<CurrencyData>,
)
