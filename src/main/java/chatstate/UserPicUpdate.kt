package chatstate

/**
 * A change of the chat user's picture: the picture [url], whether it was [updated], when
 * ([stamp], from the monotonic clock in milliseconds) and the [error] when the change failed.
 */
data class UserPicUpdate(
    val url: String,
    val updated: Boolean,
    val stamp: Long,
    val error: Throwable?,
)
