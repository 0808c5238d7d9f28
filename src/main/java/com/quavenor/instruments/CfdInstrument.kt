package com.quavenor.instruments

import com.quavenor.core.data.model.ExpirationType
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.InstrumentAsset
import com.quavenor.core.microservices.trading.response.instrument.Strike
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.instruments.strikes.StrikeSelectionMode
import app.callbacks4.InstrumentChanged
import io.reactivex.Flowable
import java.util.UUID

/**
 * A forex, CFD or crypto instrument: the expirations of its asset with the selected one
 * ([expirationIndex]), the leverages offered with the selected one ([leverageIndex]); an index of
 * -1 selects nothing. [CfdInstrumentManager] keeps these and replaces them with copies;
 * [changes] are later changes of this instrument, for whoever made it to hand in (none by
 * default: the manager's [CfdInstrumentManager.observeInstrumentChanges] gives them by id).
 */
class CfdInstrument @JvmOverloads constructor(
    private val uuid: UUID,
    override val asset: InstrumentAsset,
    val status: Instrument.Status,
    override val expirations: List<TradingExpiration>? = null,
    val expirationIndex: Int = -1,
    override val leverages: List<Int> = emptyList(),
    val leverageIndex: Int = -1,
    override val isInitialized: Boolean = false,
    override val minExpirationTime: Long? = null,
    val expirationType: ExpirationType? = null,
    val changes: Flowable<InstrumentChanged> = Flowable.empty(),
) : InstrumentIdField(uuid), Instrument {

    /** The instrument's id (also the Java callables' field [InstrumentIdField.id]). */
    override val id: UUID get() = uuid

    val instrumentId: UUID get() = id

    override val type: InstrumentType get() = asset.instrumentType

    override val assetId: Int get() = asset.assetId

    override val isTradable: Boolean get() = status == Instrument.Status.OPENED && isInitialized

    /** The selected leverage, or [Instrument.UNKNOWN_LEVERAGE] while none is. */
    override val leverage: Int get() = leverages.getOrNull(leverageIndex) ?: Instrument.UNKNOWN_LEVERAGE

    /** The asset the instrument trades: [asset] under the name the confirmation screens read. */
    val instrument: InstrumentAsset get() = asset

    /** The selected expiration. */
    override val expiration: TradingExpiration? get() = expirations?.getOrNull(expirationIndex)

    override val strike: Strike? get() = null

    override val strikeSelectionMode: StrikeSelectionMode? get() = null

    override val strikes: List<Strike>? get() = null

    override val currentStrike: Strike? get() = null

    /** The strike values the instrument offers: none, as for [strikes]; a CFD has no strikes. */
    val instrumentStrikeValueOptions: List<Strike>? get() = strikes

    /**
     * A copy with the fields given changed; [expiration] and [leverage] select an entry of the
     * lists (none when it isn't in them).
     */
    fun copy(
        status: Instrument.Status = this.status,
        expirations: List<TradingExpiration>? = this.expirations,
        expiration: TradingExpiration? = this.expiration,
        leverages: List<Int> = this.leverages,
        leverage: Int = this.leverage,
        expirationType: ExpirationType? = this.expirationType,
        isInitialized: Boolean = this.isInitialized,
        minExpirationTime: Long? = this.minExpirationTime,
    ): CfdInstrument = CfdInstrument(
        id,
        asset,
        status,
        expirations,
        expiration?.let { expirations?.indexOf(it) } ?: -1,
        leverages,
        leverages.indexOf(leverage),
        isInitialized,
        minExpirationTime,
        expirationType,
        changes,
    )

    companion object {
        /**
         * A copy of [instrument] with the selections given; a field whose bit (its position in the
         * constructor: 0x10 [expirationIndex], 0x20 [leverages], 0x40 [leverageIndex], 0x200
         * [expirationType]) is set in [mask] keeps the instrument's own value.
         */
        @JvmStatic
        fun copy(
            instrument: CfdInstrument,
            expirationIndex: Int,
            leverages: List<Int>?,
            leverageIndex: Int,
            expirationType: ExpirationType?,
            mask: Int,
        ): CfdInstrument = CfdInstrument(
            instrument.id,
            instrument.asset,
            instrument.status,
            instrument.expirations,
            if (mask and 0x10 != 0) instrument.expirationIndex else expirationIndex,
            if (mask and 0x20 != 0 || leverages == null) instrument.leverages else leverages,
            if (mask and 0x40 != 0) instrument.leverageIndex else leverageIndex,
            instrument.isInitialized,
            instrument.minExpirationTime,
            if (mask and 0x200 != 0) instrument.expirationType else expirationType,
            instrument.changes,
        )
    }

    override fun equals(other: Any?): Boolean =
        other is CfdInstrument && other.id == id && other.asset == asset && other.status == status &&
            other.expirations == expirations && other.expirationIndex == expirationIndex &&
            other.leverages == leverages && other.leverageIndex == leverageIndex &&
            other.isInitialized == isInitialized && other.minExpirationTime == minExpirationTime &&
            other.expirationType == expirationType

    override fun hashCode(): Int = id.hashCode() * 31 + (expiration?.hashCode() ?: 0)

    override fun toString(): String = "CfdInstrument(id=$id, asset=$asset, status=$status, expiration=$expiration, leverage=$leverage)"
}
