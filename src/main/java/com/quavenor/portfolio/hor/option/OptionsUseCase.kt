package com.quavenor.portfolio.hor.option

/** The options of the portfolio: its log lines go under [TAG]. */
class OptionsUseCase {
    companion object {
        const val TAG = "OptionsUseCase"
    }
}
