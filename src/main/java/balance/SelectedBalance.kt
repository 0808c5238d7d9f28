package balance

/** The balance the user trades on now; [TAG] marks the log lines about reading it. */
object SelectedBalance {
    const val TAG: String = "SelectedBalance"
}
