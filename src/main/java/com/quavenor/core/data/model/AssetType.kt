package com.quavenor.core.data.model

/** The market an asset belongs to. */
enum class AssetType {
    FOREX,
    INTRADAY,
    STOCK,
    COMMODITY,
    ETF,
    INDEX,
    BOND,
    CRYPTO,
    UNKNOWN;

    /** The margin instrument type that trades assets of this kind. */
    fun toInstrumentType(): InstrumentType = when (this) {
        FOREX -> InstrumentType.MARGIN_FOREX_INSTRUMENT
        CRYPTO -> InstrumentType.MARGIN_CRYPTO_INSTRUMENT
        else -> InstrumentType.MARGIN_CFD_INSTRUMENT
    }

    companion object {
        /** The name that the asset ("active") screens use for an instrument type's server value. */
        @JvmStatic
        fun convertToActiveName(serverValue: String): String = serverValue.removeSuffix("-instrument")
    }
}
