package results

/** A request that failed: its [errorMessage], and whether it failed for being asked too often ([isLimited]). */
interface RequestFailure : RequestResult {
    /** Whether the server refused the request because it was asked too often. */
    val isLimited: Boolean
        get() = false

    /** When [isLimited], the seconds until the request may be asked again; 0 otherwise. */
    val retryAfter: Long
        get() = 0L
}
