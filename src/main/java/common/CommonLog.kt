package common

/** The log tag of the common Rx helpers. */
object CommonLog {
    const val TAG = "CommonLog"
}
