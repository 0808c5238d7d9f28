package touch

import android.view.View

/** Repeats an action while a view is held; its users implement [Callback]. */
class RepeatListener private constructor() {

    /** Told on each repeat while [view] is held. */
    interface Callback {
        fun onRepeat(view: View)
    }
}
