package com.quavenor.core.data.model

/**
 * The kinds of deals that the portfolio lists apart, in the order it lists them: the options by
 * kind, then the margin, invest and other deals ([InstrumentType.toOptionAssetType]).
 */
enum class OptionAssetType {
    BINARY,
    DIGITAL,
    BLITZ,
    FX,
    TRAILING,
    FOREX,
    CFD,
    CRYPTO,
    INVEST,
    UNKNOWN,
}
