package pending

/** The card form of a pending list entry, used for pending orders of non-margin instruments. */
object PendingListCardItem : PendingListItem
