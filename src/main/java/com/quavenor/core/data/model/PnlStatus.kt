package com.quavenor.core.data.model

/** How a closed position ended: with a profit, a loss, even, or rolled over to a later expiration. */
enum class PnlStatus {
    LOSS,
    EQUAL,
    PROFIT,
    ROLLOVER,
}
