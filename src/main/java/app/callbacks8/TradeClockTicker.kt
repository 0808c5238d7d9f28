/*
 * On each tick while the fragment is attached, writes the wall-clock time, formatted with the
 * fragment's time format, into the trade screen's clock view. The tick's timestamp is ignored in
 * favour of System.currentTimeMillis.
 */
package app.callbacks8

import app.lambda.ViewTextUtils
import com.quavenor.fragment.trade.TradeFragment
import timer.Ticker

class TradeClockTicker(
    val fragment: TradeFragment
) : Ticker.Listener {
    override fun updateCurrentTime(timestamp: Long) {
        if (fragment.isAdded) {
            val currentTime = fragment.binding.currentTime
            val now = System.currentTimeMillis()
            // Reuses a cached Date instance instead of allocating one per tick
            val date = fragment.dateCache.date.get()
            date.time = now
            ViewTextUtils.setText(currentTime, fragment.timeFormat.format(date))
        }
    }
}
