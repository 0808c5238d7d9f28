package com.quavenor.cashback.data.models

/**
 * Where the user's cashback stands. In the order the indicator's first-commit
 * [viewmodel.ViewModelCallbacks] kind 6 branches on by ordinal: hidden, empty, progress, collected
 * amount, volume, empty.
 */
enum class CashbackStatus {
    PAID,
    NEED_DEPOSIT,
    IN_PROGRESS,
    NEED_COLLECT,
    EXPIRED,
    STATUS_UNKNOWN,
}
