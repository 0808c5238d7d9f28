package com.quavenor.portfolio.data.position

import assets.AssetFormatter
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.portfolio.position.Position

/**
 * The open positions of one asset and instrument type, shown as one row of the portfolio; a
 * pinned group is listed before the others.
 */
data class OpenPositionGroup(
    val id: String,
    val asset: Asset,
    val instrumentType: InstrumentType,
    val positions: List<Position>,
    val isPinned: Boolean,
) {
    /** When the newest of the positions was opened; 0 for a group without positions. */
    val openTime: Long
        get() = positions.maxOfOrNull { it.openTime() } ?: 0L

    /** Whether the asset can be traded now (not suspended, within its schedule). */
    fun isActive(): Boolean = AssetFormatter.isOpened(asset, CoreServices.clock().now())
}
