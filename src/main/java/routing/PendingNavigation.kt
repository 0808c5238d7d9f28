package routing

/** Where the pending order level panel leads: its warning, and the confirming or closing of the panel. */
interface PendingNavigation {
    /** Shows the warning that the pending price needs attention. */
    fun showAlert()

    /** Confirms the pending order. */
    fun confirm()

    /** Closes the panel. */
    fun close()
}
