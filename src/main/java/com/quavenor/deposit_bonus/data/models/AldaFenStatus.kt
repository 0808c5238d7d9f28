package com.quavenor.deposit_bonus.data.models

/** Where a deposit bonus stands. */
enum class AldaFenStatus {
    ACTIVE,
    PAID,
    CANCELED,
    EXPIRED,
}
