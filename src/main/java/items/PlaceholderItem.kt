package items

/** The row a list shows in place of its items until they have loaded. */
object PlaceholderItem
