package states

/** Nothing is under way; it has no text to send. */
object IdleState : UiState
