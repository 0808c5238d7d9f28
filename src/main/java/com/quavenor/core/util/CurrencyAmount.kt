package com.quavenor.core.util

import com.quavenor.core.microservices.configuration.response.Currency
import java.math.BigDecimal

/** This amount in the mask of [currency], as the screens show money (see [AmountFormatter]). */
fun BigDecimal.asCurrencyAmount(currency: Currency): String = AmountFormatter.formatAmount(this, currency)
