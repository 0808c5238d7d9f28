package app.details

/** Marks the details screen of a margin position, chosen from the position's instrument type. */
object MarginDetails
