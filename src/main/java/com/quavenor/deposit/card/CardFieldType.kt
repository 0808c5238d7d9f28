package com.quavenor.deposit.card

/** The fields of the card form that a server error can point at. */
enum class CardFieldType {
    NUMBER,
    CVV,
    HOLDER,
    EXPIRY,
}
