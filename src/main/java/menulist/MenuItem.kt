package menulist

/** A row of the menu list: an entry, the balance card or the end-of-trial offer. */
interface MenuItem
