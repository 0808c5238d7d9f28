package app.portfolio.schedule

import android.view.View

/** A screen part that is animated in: its [binding] holds the [Binding.container] the animation pivots. */
interface AnimationHolder2 {
    val binding: Binding

    /** The views of the animated part. */
    interface Binding {
        /** The view that is scaled in; its pivot is set before the animation runs. */
        val container: View
    }
}
