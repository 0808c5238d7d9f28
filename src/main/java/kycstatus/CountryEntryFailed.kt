package kycstatus

/** The user's country entry could not be checked against the user's location. */
object CountryEntryFailed : CountryEntry
