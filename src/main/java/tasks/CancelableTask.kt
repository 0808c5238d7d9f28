package tasks

/** Work that is running and can be stopped. */
fun interface CancelableTask {
    fun cancel()
}
