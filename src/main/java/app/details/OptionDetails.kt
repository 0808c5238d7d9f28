package app.details

/** Marks the details screen of a option position, chosen from the position's instrument type. */
object OptionDetails
