package app.functions1

/** Work that can be cancelled. */
interface Cancellable {
    fun cancel()
}
