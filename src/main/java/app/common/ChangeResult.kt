package app.common

/** The outcome of a change request: whether it [succeeded], and the server's [message] when it didn't. */
data class ChangeResult(
    val message: String?,
    val succeeded: Boolean,
)
