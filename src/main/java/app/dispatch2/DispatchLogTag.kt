package app.dispatch2

/** The log tag of the dispatch callbacks. */
object DispatchLogTag {
    const val TAG = "DispatchLogTag"
}
