package errortags

/** The log tag of errors that no screen of their own reports. */
object ErrorTags {
    const val TAG = "ErrorTags"
}
