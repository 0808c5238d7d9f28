package tpsl

import margin.MarginInstrumentRepository

/**
 * Keeps a margin instrument with the expiration it was picked with; [kind] picks the form. Kind 5:
 * the instrument with [expirationPeriod] and [expirationTime] (null for deals that exist).
 */
class SavedMarginInstrumentLambda(
    @JvmField val kind: Int,
    @JvmField val expirationPeriod: Long?,
    @JvmField val expirationTime: Long?,
) : (Any?) -> Any? {

    /** An instrument and the expiration it was picked with. */
    data class SavedInstrument(
        val instrument: MarginInstrumentRepository.Instrument,
        val expirationPeriod: Long?,
        val expirationTime: Long?,
    )

    override fun invoke(p1: Any?): Any? = when (kind) {
        5 -> SavedInstrument(p1 as MarginInstrumentRepository.Instrument, expirationPeriod, expirationTime)
        else -> throw IllegalStateException("Unknown kind $kind")
    }
}
