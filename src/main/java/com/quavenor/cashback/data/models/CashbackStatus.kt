package com.quavenor.cashback.data.models

/** Where the user's cashback stands. */
enum class CashbackStatus {
    IN_PROGRESS,
    NEED_DEPOSIT,
    NEED_COLLECT,
    PAID,
    EXPIRED,
    STATUS_UNKNOWN,
}
