package com.quavenor.portfolio.hor.margin

/** The open margin positions of the portfolio. */
class MarginPositionsUseCase {

    companion object {
        /** The tag its log lines go under. */
        const val TAG = "MarginPositionsUseCase"
    }
}
