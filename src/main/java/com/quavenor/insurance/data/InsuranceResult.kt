package com.quavenor.insurance.data

/**
 * What the insurance of a deal paid back: [amount] in the currency named [currencyName]; the amount
 * is null when nothing was paid.
 */
data class InsuranceResult(val amount: Double?, val currencyName: String)
