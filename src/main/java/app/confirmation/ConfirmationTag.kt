package app.confirmation

/** The log tag of the deal confirmation screens. */
object ConfirmationTag {
    const val TAG = "Confirmation"
}
