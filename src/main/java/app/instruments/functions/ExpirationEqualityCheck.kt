/*
 * Compares two instruments by nearest expiration alone, so changes to other fields count as equal.
 */
package app.instruments.functions

import com.quavenor.instruments.InstrumentMapper

class ExpirationEqualityCheck : (InstrumentMapper, InstrumentMapper) -> Boolean {
    override fun invoke(
        old: InstrumentMapper,
        new: InstrumentMapper
    ): Boolean = old.nearestExpiration == new.nearestExpiration
}
