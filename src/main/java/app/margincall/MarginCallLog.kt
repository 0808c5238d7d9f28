package app.margincall

/** The log tag of the margin call info (its observing and its errors). */
object MarginCallLog {
    const val TAG = "MarginCallLog"
}
