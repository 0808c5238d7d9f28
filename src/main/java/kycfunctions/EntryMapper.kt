package kycfunctions

import kycstatus.CountryEntry
import kycstatus.CountryEntryMatched

/**
 * Whether the user's country [entry] lets the user go on (kind 12), given whether the identity check
 * is approved: a matched entry always does, any other only with the check approved.
 */
class EntryMapper(val entry: CountryEntry, val kind: Int) : (Any?) -> Any? {
    override fun invoke(approved: Any?): Any? = entry is CountryEntryMatched || approved as Boolean
}
