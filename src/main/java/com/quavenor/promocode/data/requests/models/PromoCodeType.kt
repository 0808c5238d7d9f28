/*
 * The kinds of benefit a promocode gives; a Promocode's type defaults to UNKNOWN.
 */
package com.quavenor.promocode.data.requests.models

/** What a promocode gives. */
enum class PromoCodeType {
    /**
     * Along with CASHBACK, this type makes Promocode.isFinancial true.
     */
    DEPOSIT_BONUS,
    HIGHER_PAYOUTS,
    CASHBACK,
    INDICATORS,
    INSURANCE,
    TOURNAMENT_TICKET,
    UNKNOWN,
}
