package app.listeners

import android.view.View

/** Takes a click that a debounced listener lets through. */
fun interface ClickDelegate {
    fun onDebouncedClick(v: View)
}
