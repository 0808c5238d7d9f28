package app.ui

import android.view.View
import app.lambda.DebouncedClickListener

/**
 * A click listener that takes at most one click per [intervalMillis] (500 ms unless given) and
 * hands it to [onThrottledClick]; the clicks in between are dropped.
 */
abstract class ThrottledClickListener @JvmOverloads constructor(intervalMillis: Long = 500L) :
    DebouncedClickListener(intervalMillis) {

    final override fun onDebouncedClick(v: View) = onThrottledClick(v)

    abstract fun onThrottledClick(v: View)
}
