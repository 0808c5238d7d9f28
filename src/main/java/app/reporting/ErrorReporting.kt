package app.reporting

/** Where errors that are reported (not only logged) are filed: the tag they are reported under. */
object ErrorReporting {
    const val TAG = "ErrorReporting"
}
