package app.details

/** Marks the details screen of a position of any other instrument type, chosen from the position's instrument type. */
object DefaultDetails
