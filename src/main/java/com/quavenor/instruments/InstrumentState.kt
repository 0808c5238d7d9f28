package com.quavenor.instruments

import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.instruments.strikes.StrikeSelectionMode
import java.util.UUID

/**
 * An option instrument as a deal screen shows it: its [asset], the expirations it offers and the
 * chosen one, how its strike is chosen, whether it can be traded now, and the user's [option].
 */
data class InstrumentState(
    val id: UUID,
    val asset: Asset,
    val expiration: TradingExpiration?,
    val expirations: List<TradingExpiration>?,
    val strikeSelectionMode: StrikeSelectionMode?,
    val isEnabled: Boolean,
    val option: Option,
) {
    /** The server's time when the state was made, in milliseconds; null while unknown. */
    var serverTime: Long? = null

    /** The id of the instrument's asset. */
    val assetId: Int get() = asset.assetId

    /** The instrument's type, as its asset's. */
    val instrumentType: com.quavenor.core.data.model.InstrumentType get() = asset.instrumentType

    /** The user's choice on the instrument: whether a direction is chosen. */
    data class Option(val isSelected: Boolean)
}
