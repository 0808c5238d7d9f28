package app.callbacks2

/** A command from the TP/SL dialog's view model to the dialog; kind 0: its order is closed, close the dialog. */
data class DialogCommand(val kind: Int)
