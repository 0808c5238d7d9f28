package com.quavenor

/** How a loss limit is set: as a stop loss or a trailing stop, in dollars or in percent. */
enum class LossLimitType {
    STOP_LOSS,
    TRAILING_STOP,
    USD,
    PERCENT,
}
