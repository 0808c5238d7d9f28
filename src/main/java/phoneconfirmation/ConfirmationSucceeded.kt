package phoneconfirmation

/** The phone was confirmed; [flags] as the confirming code passes them (0: none). */
data class ConfirmationSucceeded(val flags: Int) : PhoneConfirmationState
