package app.screens

/** Work that can be cancelled. */
interface Cancellable {
    fun cancel()
}
