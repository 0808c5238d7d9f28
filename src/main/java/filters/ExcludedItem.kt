package filters

/** Stands in a stream for a value that is left out: filters drop it. */
object ExcludedItem
