package click

import android.os.SystemClock
import android.view.View

/**
 * A click listener that takes one click and drops the ones that follow within [INTERVAL_MS], so a
 * double tap acts once.
 */
abstract class SingleClickListener : View.OnClickListener {

    private var lastClickTime = 0L

    final override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < INTERVAL_MS) return
        lastClickTime = now
        onClicked(v)
    }

    /** An accepted click on [view]. */
    abstract fun onClicked(view: View)

    companion object {
        const val INTERVAL_MS = 500L
    }
}
