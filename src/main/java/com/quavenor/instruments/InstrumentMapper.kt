package com.quavenor.instruments

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.microservices.trading.response.instrument.Strike
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import com.quavenor.instruments.strikes.StrikeSelectionMode
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * A margin instrument: a [MarginAsset] joined with the [MarginInstrumentData] the server gives for
 * it, seen as an [Instrument]. The expirations are those of the data; [expirationId] selects one
 * (by the expiration's server id), and with none selected [nearestExpirationRequired]
 * makes [expiration] the nearest one.
 */
data class InstrumentMapper(
    override val id: UUID,
    override val asset: MarginAsset,
    val instrumentStatus: Instrument.Status,
    val instrumentData: MarginInstrumentData = MarginInstrumentData(asset.assetId),
    override val expirations: List<TradingExpiration>? = instrumentData.expiration?.let { listOf(it) },
    val expirationId: String? = null,
    val nearestExpirationRequired: Boolean = false,
    override val leverage: Int = instrumentData.leverage,
    override val isInitialized: Boolean = false,
    override val minExpirationTime: Long? = null,
    /** The pending order's price on this instrument; empty while none is set. */
    val price: com.quavenor.core.util.Optional<Double> = com.quavenor.core.util.Optional.empty(),
    /** Whether the pending price needs a warning (the panel then shows its alert). */
    val hasAlert: Boolean = false,
) : Instrument {

    val status: Instrument.Status get() = instrumentStatus

    override val type: InstrumentType get() = asset.instrumentType

    override val assetId: Int get() = asset.assetId

    override val isTradable: Boolean get() = instrumentStatus == Instrument.Status.OPENED && isInitialized

    override val leverages: List<Int> get() = instrumentData.leverages

    /** The selected expiration, or the nearest one when that is required and none is selected. */
    override val expiration: TradingExpiration?
        get() = expirations?.firstOrNull { it.id == expirationId }
            ?: if (nearestExpirationRequired) nearestExpiration else null

    /** The expiration period of the margin data, in milliseconds. */
    val period: Long get() = TimeUnit.SECONDS.toMillis(instrumentData.expirationPeriod)

    /** Digits after the point in the asset's prices. */
    val precision: Int get() = asset.precision

    /** The margin data that names the instrument on the server. */
    val descriptor: MarginInstrumentData get() = instrumentData

    /** This instrument as a plain [Instrument]. */
    val instrument: Instrument get() = this

    /** The options an order on this instrument is placed with: its leverage and, when one is selected, its expiration's id. */
    val options: Map<String, String>
        get() = buildMap {
            put("leverage", leverage.toString())
            expirationId?.let { put("expiration_id", it) }
        }

    /** Everything but the [id]: two instruments with equal content show the same. */
    val content: List<Any?>
        get() = listOf(asset, instrumentStatus, instrumentData, expirations, expirationId,
            nearestExpirationRequired, leverage, isInitialized, minExpirationTime, price, hasAlert)

    override val strike: Strike? get() = null

    override val strikeSelectionMode: StrikeSelectionMode? get() = null

    override val strikes: List<Strike>? get() = null

    override val currentStrike: Strike? get() = null
}
