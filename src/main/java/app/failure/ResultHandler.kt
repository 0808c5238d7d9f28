package app.failure

/** Handles the outcome of an operation; a [FailureCallback] is the part told of its failure. */
interface ResultHandler {

    /** Told of the error that ended an operation. */
    fun interface FailureCallback {
        fun onFailure(error: Throwable)
    }
}
