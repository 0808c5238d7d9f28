package dimming

import android.view.View

/** Fades this view to [alpha] and stops its touches; [restore] brings it back. */
fun View.dimView(alpha: Float) {
    animate().cancel()
    this.alpha = alpha
    isEnabled = false
}

/** Undoes [dimView]: full opacity, touches back on. */
fun View.restore() {
    animate().cancel()
    alpha = 1f
    isEnabled = true
}
