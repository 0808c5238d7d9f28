package app.margin

import com.quavenor.core.data.model.InstrumentType

/** The margin instrument types. */
object MarginInstruments {
    /** Each an [InstrumentType]; typed as plain values for the Rx chains that take them. */
    @JvmField
    val TYPES: List<Any> = listOf(
        InstrumentType.MARGIN_FOREX_INSTRUMENT,
        InstrumentType.MARGIN_CFD_INSTRUMENT,
        InstrumentType.MARGIN_CRYPTO_INSTRUMENT,
    )
}
