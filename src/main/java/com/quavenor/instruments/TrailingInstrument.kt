package com.quavenor.instruments

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.instrument.Strike
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.instruments.dir.TrailingSelectionState
import com.quavenor.instruments.strikes.StrikeSelectionMode
import java.util.UUID

/**
 * A trailing option's instrument as [TrailingOptionManager] keeps it: the trailing options its
 * asset offers ([trailingInstruments]), the one traded ([trailing]) with its markup flag, the side
 * chosen ([side], none while null) and whether its direction buttons are highlighted
 * ([selectionState]). The manager replaces it with copies.
 */
data class TrailingInstrument(
    override val id: UUID,
    override val asset: Asset,
    val status: Instrument.Status,
    override val enabled: Boolean = false,
    override val trailingInstruments: List<TrailingSelectionHolder.Trailing>? = null,
    override val trailing: TrailingSelectionHolder.Trailing? = null,
    override val markup: Boolean = false,
    val side: TrailingSelectionHolder.Selection? = null,
    override val selectionState: TrailingSelectionState = TrailingSelectionState.NONE,
) : TrailingSelectionHolder {

    /**
     * The compiled form with four more arguments after [selectionState] (two flags and two
     * values); its one caller passes them at false, false, null, null, and none of them is kept.
     */
    constructor(
        id: UUID,
        asset: Asset,
        status: Instrument.Status,
        enabled: Boolean,
        trailingInstruments: List<TrailingSelectionHolder.Trailing>?,
        trailing: TrailingSelectionHolder.Trailing?,
        markup: Boolean,
        side: TrailingSelectionHolder.Selection?,
        selectionState: TrailingSelectionState,
        @Suppress("UNUSED_PARAMETER") flag1: Boolean,
        @Suppress("UNUSED_PARAMETER") flag2: Boolean,
        @Suppress("UNUSED_PARAMETER") value1: Any?,
        @Suppress("UNUSED_PARAMETER") value2: Any?,
    ) : this(id, asset, status, enabled, trailingInstruments, trailing, markup, side, selectionState)

    override val state: TrailingSelectionState get() = selectionState

    override fun copy(markup: Boolean, trailing: TrailingSelectionHolder.Trailing?): TrailingInstrument =
        copy(id = id, markup = markup, trailing = trailing)

    override val selection: TrailingSelectionHolder.Selection get() = side ?: NoSide

    override val type: InstrumentType get() = asset.instrumentType

    override val assetId: Int get() = asset.assetId

    override val isTradable: Boolean get() = status == Instrument.Status.OPENED && trailing != null

    override val isInitialized: Boolean get() = trailingInstruments != null

    override val leverages: List<Int> get() = emptyList()

    override val leverage: Int get() = Instrument.UNKNOWN_LEVERAGE

    override val strike: Strike? get() = null

    override val strikeSelectionMode: StrikeSelectionMode? get() = null

    override val expirations: List<TradingExpiration>? get() = null

    override val strikes: List<Strike>? get() = null

    override val currentStrike: Strike? get() = null

    override val minExpirationTime: Long? get() = null

    /** No side chosen yet. */
    private object NoSide : TrailingSelectionHolder.Selection {
        override val isSelected: Boolean get() = false
    }
}
