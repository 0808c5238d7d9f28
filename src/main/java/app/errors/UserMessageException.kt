package app.errors

/** An error whose [message] is meant to be shown to the user as it is. */
class UserMessageException(message: String?) : RuntimeException(message)
