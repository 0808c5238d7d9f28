package timer

import android.os.Handler
import android.os.Looper

/** A clock that ticks its listeners with the current time. */
interface Ticker {
    interface Listener {
        fun updateCurrentTime(timestamp: Long)
    }

    fun addListener(listener: Listener)

    fun removeListener(listener: Listener)

    companion object {
        private val main: Ticker by lazy { MainTicker() }

        /** The app's one ticker: it ticks on the main thread once a second while it has listeners. */
        @JvmStatic
        fun getInstance(): Ticker = main
    }

    private class MainTicker : Ticker, Runnable {
        private val handler = Handler(Looper.getMainLooper())
        private val listeners = LinkedHashSet<Listener>()

        override fun addListener(listener: Listener) {
            listeners.add(listener)
            listener.updateCurrentTime(System.currentTimeMillis())
            // The next tick is scheduled again from now, so the clock runs even when the main
            // looper's queue was cleared while listeners were kept (as between Robolectric tests).
            handler.removeCallbacks(this)
            handler.postDelayed(this, TICK_MS)
        }

        override fun removeListener(listener: Listener) {
            listeners.remove(listener)
            if (listeners.isEmpty()) handler.removeCallbacks(this)
        }

        override fun run() {
            val now = System.currentTimeMillis()
            for (listener in listeners.toList()) listener.updateCurrentTime(now)
            if (listeners.isNotEmpty()) handler.postDelayed(this, TICK_MS)
        }
    }
}

private const val TICK_MS = 1000L
