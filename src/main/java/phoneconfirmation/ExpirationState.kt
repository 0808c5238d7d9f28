package phoneconfirmation

/** Where the confirmation code's lifetime stands: still running ([ExpirationInProgress]) or over ([RequestNewCode]). */
sealed interface ExpirationState
