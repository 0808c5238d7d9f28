package com.quavenor.tradinghistory.details

/** Combines the data that a closed position's details are shown from; its log lines go under [TAG]. */
class PositionDetailsRepositoryImpl {
    companion object {
        const val TAG = "PositionDetailsRepositoryImpl"
    }
}
