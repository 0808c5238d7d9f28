package kycstatus

/** The user's country entry matched the country of the user's location. */
object CountryEntryMatched : CountryEntry
