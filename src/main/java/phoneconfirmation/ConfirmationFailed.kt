package phoneconfirmation

/** The phone confirmation failed with [message]; [isTokenError] when the token was bad or expired. */
data class ConfirmationFailed(val message: String?, val isTokenError: Boolean) : PhoneConfirmationState
