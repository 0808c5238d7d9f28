package com.quavenor.tradinghistory.details

import androidx.lifecycle.MutableLiveData
import com.quavenor.portfolio.position.Position

/**
 * A click on a closed [position] in the trading history: its details open through the commands
 * posted to [navigation].
 */
class PositionDetailsClickUseCaseImpl(
    val position: Position,
    val navigation: Navigation,
) {
    /** The navigation commands of the history screen; the screen runs each one. */
    class Navigation {
        val commands = MutableLiveData<Any?>()
    }

    companion object {
        const val TAG = "PositionDetailsClickUseCaseImpl"
    }
}
