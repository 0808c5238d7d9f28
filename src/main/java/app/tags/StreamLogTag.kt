package app.tags

/** The log tag of the shared streams. */
object StreamLogTag {
    const val TAG = "StreamLogTag"
}
