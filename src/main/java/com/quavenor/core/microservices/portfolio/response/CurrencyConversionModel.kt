package com.quavenor.core.microservices.portfolio.response

/** Whether a position's amounts were converted from another currency explicitly or implicitly. */
enum class CurrencyConversionModel {
    EXPLICIT,
    IMPLICIT,
    NONE,
}
