package com.quavenor.cashback.data.models

/** Whether the cashback conditions apply to the user: only [AVAILABLE] lets cashback be shown. */
enum class CashbackConditionsState {
    AVAILABLE,
    UNAVAILABLE,
}
