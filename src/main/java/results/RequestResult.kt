package results

/** How a request ended: [RequestSuccess], or a failure with its [errorMessage]. */
interface RequestResult {
    /** The server's message about a failure; null for a success, or a failure without one. */
    val errorMessage: String?
        get() = null
}
