package uievents

/** An error message for the screen to show once; [isBlocking] marks one that must be dismissed before going on. */
data class ErrorMessage(val message: String, val isBlocking: Boolean)
