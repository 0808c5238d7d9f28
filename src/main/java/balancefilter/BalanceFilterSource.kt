package balancefilter

/** The source of the balance filter; its [TAG] names it in the log. */
object BalanceFilterSource {
    const val TAG = "BalanceFilterSource"
}
