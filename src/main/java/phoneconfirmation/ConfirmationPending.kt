package phoneconfirmation

/** The phone confirmation waits for the user, with the server's [message]; [delay] in milliseconds before it may be retried. */
data class ConfirmationPending(val message: String?, val delay: Long) : PhoneConfirmationState
