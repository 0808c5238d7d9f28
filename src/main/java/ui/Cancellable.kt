package ui

/** A screen or task that can be cancelled by the user. */
fun interface Cancellable {
    fun cancel()
}
