package app.errors

/** The log tag under which errors are logged. */
object ErrorTag {
    const val TAG = "ErrorTag"
}
