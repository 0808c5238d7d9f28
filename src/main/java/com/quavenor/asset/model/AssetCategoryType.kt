/*
 * Maps each asset-list category to the instrument types it draws assets from and to a predicate on
 * asset type that narrows them. STOCKS, ETF, COMMODITIES and BONDS share the margin CFD instrument
 * and differ only by that predicate, while categories without a predicate accept every asset type.
 * UNKNOWN has no instrument types and rejects every asset.
 */
package com.quavenor.asset.model

import com.quavenor.core.data.model.AssetType
import com.quavenor.core.data.model.InstrumentType

/**
 * The categories of the asset list: which instrument types each shows, and which of their assets
 * ([filter], by asset type).
 */
enum class AssetCategoryType(
    val instrumentTypes: List<InstrumentType>,
    val filter: (AssetType) -> Boolean = { true },
) {
    // OPTIONS holds the instrument types of BINARY, DIGITAL, BLITZ and FX together, so its assets
    // overlap those four categories.
    OPTIONS(
        listOf(
            InstrumentType.TURBO_INSTRUMENT, InstrumentType.BINARY_INSTRUMENT, InstrumentType.DIGITAL_INSTRUMENT,
            InstrumentType.BLITZ_INSTRUMENT, InstrumentType.FX_INSTRUMENT,
        )
    ),
    BINARY(listOf(InstrumentType.TURBO_INSTRUMENT, InstrumentType.BINARY_INSTRUMENT)),
    DIGITAL(listOf(InstrumentType.DIGITAL_INSTRUMENT)),
    BLITZ(listOf(InstrumentType.BLITZ_INSTRUMENT)),
    FX(listOf(InstrumentType.FX_INSTRUMENT)),
    TRAILING(listOf(InstrumentType.TRAILING_INSTRUMENT)),
    FOREX(listOf(InstrumentType.MARGIN_FOREX_INSTRUMENT), { it == AssetType.FOREX }),
    STOCKS(listOf(InstrumentType.MARGIN_CFD_INSTRUMENT), { it == AssetType.STOCK }),
    ETF(listOf(InstrumentType.MARGIN_CFD_INSTRUMENT), { it == AssetType.ETF }),
    CRYPTO(listOf(InstrumentType.MARGIN_CRYPTO_INSTRUMENT)),
    COMMODITIES(listOf(InstrumentType.MARGIN_CFD_INSTRUMENT), { it == AssetType.COMMODITY }),
    BONDS(listOf(InstrumentType.MARGIN_CFD_INSTRUMENT), { it == AssetType.BOND }),
    INVEST(listOf(InstrumentType.INVEST_INSTRUMENT)),
    UNKNOWN(emptyList(), { false }),
}
