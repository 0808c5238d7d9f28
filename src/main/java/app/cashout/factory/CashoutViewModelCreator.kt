package app.cashout.factory

/** Creates the cashout view model for a trigger ([triggerId]) and its parameters. */
fun interface CashoutViewModelCreator {
    fun create(triggerId: String, triggerParameters: String): Any
}
