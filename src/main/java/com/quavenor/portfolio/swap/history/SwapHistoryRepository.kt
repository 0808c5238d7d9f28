package com.quavenor.portfolio.swap.history

/** Keeps the swap history of positions; its log tag. */
class SwapHistoryRepository {
    companion object {
        const val TAG = "SwapHistoryRepository"
    }
}
