package app.details

/** Marks the details screen of a trailing position, chosen from the position's instrument type. */
object TrailingDetails
