package com.quavenor.instrument.confirmation.new_vertical_confirmation.quantity

/** Remembers whether the user has put the focus into the quantity field yet ([wasFocused]). */
class FocusTracker {
    @Volatile
    var wasFocused: Boolean = false
        private set

    fun onFocused() {
        wasFocused = true
    }
}
