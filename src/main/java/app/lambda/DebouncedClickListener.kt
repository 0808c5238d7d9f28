package app.lambda

import android.view.View

abstract class DebouncedClickListener(private val intervalMillis: Long = 250) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // Clicks within intervalMillis of the last accepted click are dropped and do not reset the
        // timer. For example, clicks at 0, 200 and 300 ms handle only 0 and 300.
        if (currentTime - lastClickTime < intervalMillis) return

        lastClickTime = currentTime
        onDebouncedClick(v)
    }

    /** Handles an accepted click; by default hands it to [onClickDebounced]. */
    open fun onDebouncedClick(v: View) = onClickDebounced(v)

    /** Handles an accepted click, for listeners that override this name instead. */
    open fun onClickDebounced(v: View) = Unit
}
