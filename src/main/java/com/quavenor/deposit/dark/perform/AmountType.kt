package com.quavenor.deposit.dark.perform

/** Which amount field the user types in: the fiat amount or its crypto equivalent. */
enum class AmountType {
    FIAT,
    CRYPTO,
}
