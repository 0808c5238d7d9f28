package app.functions

/** Holds the log tag under which the next-expiration selection reports its failures. */
object FunctionRef6 {
    const val TAG = "FunctionRef6"
}
