package app.portfolio.schedule

import timer.Ticker

/** On each tick of the clock, brings the fragment's schedule text up to date. */
class TimerState(private val fragment: OrderScheduleFragment) : Ticker.Listener {
    override fun updateCurrentTime(timestamp: Long) {
        fragment.updateScheduleText()
    }
}
