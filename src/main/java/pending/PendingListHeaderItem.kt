package pending

/** The header form of a pending list entry, used for pending orders of margin instruments. */
object PendingListHeaderItem : PendingListItem
