package reactive

/** Told when a piece of work has finished. */
interface CompletionListener {
    fun onComplete()
}
