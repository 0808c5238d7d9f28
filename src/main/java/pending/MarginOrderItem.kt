package pending

/** A pending margin order as the pending list shows it: its formatted [count] and [price], and whether it buys ([isCall]). */
data class MarginOrderItem(
    val count: String,
    val price: String,
    val isCall: Boolean,
) : PendingListItem
