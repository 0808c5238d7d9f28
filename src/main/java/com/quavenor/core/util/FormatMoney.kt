package com.quavenor.core.util

import com.quavenor.core.microservices.configuration.response.Currency
import java.math.BigDecimal

/** This amount in [currency]'s mask and precision; an unknown (null) amount shows as 0. */
fun BigDecimal?.formatMoney(currency: Currency): String =
    AmountFormatter.formatMoney((this ?: BigDecimal.ZERO).toDouble(), currency, false, false, false, 0)
