package states

/** The screen is closed; it has no text to send. */
object ClosedState : UiState
