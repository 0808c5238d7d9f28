package withdrawlist

/** A row of the list of withdrawal methods. */
interface PayoutListItem
