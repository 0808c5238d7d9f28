package app.cashbacklimits

import com.quavenor.core.data.model.InstrumentType

/** The instrument types whose deals count towards cashback. */
object CashbackInstrumentTypes {
    /** Every cashback instrument type: the option kinds. */
    @JvmField
    val ALL: List<InstrumentType> = listOf(
        InstrumentType.BINARY_INSTRUMENT,
        InstrumentType.TURBO_INSTRUMENT,
        InstrumentType.DIGITAL_INSTRUMENT,
        InstrumentType.BLITZ_INSTRUMENT,
    )
}
