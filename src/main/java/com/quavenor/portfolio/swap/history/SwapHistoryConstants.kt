package com.quavenor.portfolio.swap.history

/** The constants of the swap history screens. */
object SwapHistoryConstants {
    /** The tag their log lines go under. */
    const val TAG = "SwapHistory"
}
