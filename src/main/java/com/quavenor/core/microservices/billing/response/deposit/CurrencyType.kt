package com.quavenor.core.microservices.billing.response.deposit

/** Whether a deposit currency is ordinary money or a crypto currency. */
enum class CurrencyType {
    FIAT,
    CRYPTO,
}
