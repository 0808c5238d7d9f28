package presenters

/** Handles a screen's events by telling its [view] what to show. */
interface EventHandler {
    /** The screen the handler acts on. */
    val view: View

    /** What a handler can make its screen do. */
    interface View {
        /** Opens [target] (a link or a route of the app); [replace] puts it in the screen's place. */
        fun open(target: String, replace: Boolean)

        /** Shows the failure described by [payload]. */
        fun showFailure(payload: Any?)

        /** Closes the screen. */
        fun close()
    }
}
