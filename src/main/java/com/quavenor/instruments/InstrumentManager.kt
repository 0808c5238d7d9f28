package com.quavenor.instruments

import app.callbacks4.InstrumentChanged
import app.callbacks4.InstrumentEvent
import app.callbacks4.InstrumentManagerFactory
import com.quavenor.core.data.model.ExpirationType
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.AssetIdentifier
import com.quavenor.core.microservices.trading.response.asset.InstrumentAsset
import com.quavenor.core.microservices.trading.response.instrument.Strike
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.instruments.strikes.StrikeSelectionMode
import com.quavenor.instruments.dir.TrailingSelectionState
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.UUID

/**
 * Keeps the instruments of one kind (options, CFDs, margin...) that the open tabs trade, and tells
 * of their changes. Each manager implements the operations its instruments have; an operation a
 * kind doesn't have leaves the instrument as it is. Several operations go by more than one name:
 * each name leads to the next one, so a manager overrides any one of them. It is the first-commit
 * [app.callbacks4.TrailingSelectionSource] that the trailing education resolves a selection through ([resolve]).
 */
interface InstrumentManager : app.callbacks4.TrailingSelectionSource {

    /** The instrument [id] once it is known. */
    fun findInstrument(id: UUID, instrumentType: InstrumentType): Maybe<Instrument>

    /** The instrument [id] as it is now; empty when it is not kept. */
    fun getInstrument(id: UUID, instrumentType: InstrumentType): Maybe<Instrument> = findInstrument(id, instrumentType)

    fun getInstrumentMaybe(id: UUID, instrumentType: InstrumentType): Maybe<Instrument> = getInstrument(id, instrumentType)

    fun loadInstrument(id: UUID, instrumentType: InstrumentType): Maybe<Instrument> = getInstrumentMaybe(id, instrumentType)

    /** Makes and keeps a new instrument for [asset]. */
    fun createInstrument(asset: Asset): Single<Instrument> = observeInstrument(asset)

    /** An instrument of [asset] to read its trading conditions from: a new one, as [createInstrument] makes it. */
    fun loadConditions(asset: Asset): Single<Instrument> = createInstrument(asset)

    fun observeInstrument(asset: Asset): Single<Instrument> =
        Single.error(IllegalArgumentException("No instrument for ${asset.instrumentType}"))

    /** The events of instrument [id]. */
    fun observeInstrumentUpdates(id: UUID, instrumentType: InstrumentType): Flowable<InstrumentEvent> =
        observeUpdates(id, instrumentType)

    fun observeUpdates(id: UUID, instrumentType: InstrumentType): Flowable<InstrumentEvent> =
        observeInstrumentChanges(id, instrumentType)

    fun observeInstrumentChanges(id: UUID, type: InstrumentType): Flowable<InstrumentEvent> =
        observeInstruments(id, type)

    fun observeInstruments(id: UUID, instrumentType: InstrumentType): Flowable<InstrumentEvent> = Flowable.empty()

    /** The events of instrument [id] of [instrumentType]: the same as [observeInstrumentUpdates]. */
    fun createStream(instrumentType: InstrumentType, id: UUID): Flowable<InstrumentEvent> =
        observeInstrumentUpdates(id, instrumentType)

    /** The changes of instrument [id]. */
    fun observeChanges(id: UUID, instrumentType: InstrumentType): Flowable<InstrumentChanged> =
        observeInstrumentUpdates(id, instrumentType).ofType(InstrumentChanged::class.java)

    /**
     * The instrument that the open tab of the asset [assetId] trades, now and after each of its
     * changes; empty when no open tab shows the asset.
     */
    fun observeInstrument(assetId: Int, instrumentType: InstrumentType): Flowable<out Instrument> {
        val tab = com.quavenor.hor.managers.tab.TabHelper.getInstance().getTabs()
            .firstOrNull { it.assetId == assetId && it.instrumentType == instrumentType }
            ?: return Flowable.empty()
        return observeInstrument(tab.instrumentId, instrumentType)
    }

    /** Instrument [id] now and after each of its changes. */
    fun observeInstrument(id: UUID, instrumentType: InstrumentType): Flowable<out Instrument> =
        Flowable.merge(
            findInstrument(id, instrumentType).toFlowable(),
            observeChanges(id, instrumentType).map { it.instrument },
        )

    /** Sets the expiration that instrument [id] trades. */
    fun setExpiration(id: UUID, asset: AssetIdentifier, expiration: TradingExpiration?): Completable =
        setTradingExpiration(id, asset, expiration)

    fun setTradingExpiration(id: UUID, asset: AssetIdentifier, expiration: TradingExpiration?): Completable =
        registerExpiration(id, asset, expiration)

    fun registerExpiration(id: UUID, asset: AssetIdentifier, expiration: TradingExpiration?): Completable =
        Completable.complete()

    fun setExpirationType(id: UUID, asset: AssetIdentifier, expirationType: ExpirationType): Completable =
        Completable.complete()

    /** Sets whether [instrument] trades with a trailing stop, as [state] says. */
    fun setTrailingSelection(instrument: Instrument, state: TrailingSelectionState): Completable =
        Completable.complete()

    /** Sets the trailing selection of instrument [id] to [state], once the instrument is known. */
    fun selectTrailing(id: UUID, instrumentType: InstrumentType, state: TrailingSelectionState): Completable =
        findInstrument(id, instrumentType).flatMapCompletable { setTrailingSelection(it, state) }

    /** Sets the trailing selection of instrument [id] (of [asset]) to [state]: [selectTrailing]. */
    override fun resolve(id: UUID, asset: Asset, state: TrailingSelectionState): Completable =
        selectTrailing(id, asset.instrumentType, state)

    /** Selects the leverage at [index] of the instrument's leverages. */
    fun setLeverage(id: UUID, asset: Asset, index: Int): Completable = Completable.complete()

    /**
     * Starts the server subscriptions instrument [id] of asset [assetId] needs at [expirationType];
     * a kind that keeps none completes at once.
     */
    fun createSubscription(id: UUID, assetId: Int, expirationType: ExpirationType): Completable =
        Completable.complete()

    /** Forgets instrument [id]. */
    fun reset(id: UUID, instrumentType: InstrumentType): Completable = Completable.complete()

    /**
     * Lets go of instrument [id] that was made to read its trading conditions (see [loadConditions]
     * for an asset): the same as [reset].
     */
    fun loadConditions(id: UUID, instrumentType: InstrumentType): Completable = reset(id, instrumentType)

    /** Loads the options or strikes of instrument [id] again. */
    fun refreshOptions(id: UUID, instrumentType: InstrumentType): Completable = reloadStrikes(id, instrumentType)

    fun reloadStrikes(id: UUID, instrumentType: InstrumentType): Completable = Completable.complete()

    fun removeOption(id: UUID, asset: AssetIdentifier, expirationType: ExpirationType): Completable =
        Completable.complete()

    fun selectStrike(id: UUID, asset: Asset, strike: Strike, mode: StrikeSelectionMode?): Completable =
        Completable.complete()

    fun setStrikeSelectionMode(id: UUID, asset: Asset, mode: StrikeSelectionMode): Completable =
        Completable.complete()

    fun selectExpirationAndMode(
        id: UUID,
        asset: InstrumentAsset,
        expiration: TradingExpiration,
        mode: StrikeSelectionMode?,
    ): Completable = setTradingExpiration(id, asset, expiration)

    /** The managers of all kinds, for callers that have none at hand. */
    companion object {
        /** Gives the manager of each instrument type; set where the managers are made. */
        lateinit var managers: InstrumentManagerFactory

        /** A manager of every type: it hands each call to the manager of the type it names ([managers]). */
        val instance: InstrumentManager by lazy { qe.NonExpirableFactory.TypeRoutingManager() }

        /** Selects [expiration] for instrument [id] of [asset], through the manager of the asset's type. */
        @JvmStatic
        fun selectExpiration(id: UUID, asset: InstrumentAsset, expiration: TradingExpiration): Completable =
            managers.get(asset.instrumentType).setTradingExpiration(id, asset, expiration)

        /**
         * Selects [expiration] for the instrument of [type] that the open tab of asset [assetId]
         * shows; completes at once when no open tab shows the asset.
         */
        @JvmStatic
        fun selectExpiration(assetId: Int, type: InstrumentType, expiration: TradingExpiration): Completable =
            instance.observeInstrument(assetId, type).firstElement()
                .flatMapCompletable { managers.get(type).setTradingExpiration(it.id, it.asset, expiration) }

        /** The events of instrument [id], from the manager of [type]. */
        @JvmStatic
        fun observeEvents(id: UUID, type: InstrumentType): Flowable<InstrumentEvent> =
            managers.get(type).observeInstrumentUpdates(id, type)

        /** The same as [observeEvents]: what happens to instrument [id] of [type]. */
        fun observeInstrument(id: UUID, type: InstrumentType): Flowable<InstrumentEvent> = observeEvents(id, type)

        /** The events of the instrument of [type] that the open tab of asset [assetId] shows ([observeStrikes]). */
        fun observeInstrument(assetId: Int, type: InstrumentType): Flowable<InstrumentEvent> = observeStrikes(assetId, type)

        /**
         * The events of the instrument that trades the strikes of asset [assetId]: the instrument of
         * [type] that the open tab of the asset shows; none while no open tab shows the asset.
         */
        @JvmStatic
        fun observeStrikes(assetId: Int, type: InstrumentType): Flowable<InstrumentEvent> {
            val tab = com.quavenor.hor.managers.tab.TabHelper.getInstance().getTabs()
                .firstOrNull { it.assetId == assetId && it.instrumentType == type }
                ?: return Flowable.empty()
            return observeEvents(tab.instrumentId, type)
        }
    }
}

/** True when this event is about instrument [id]. */
fun InstrumentEvent.updateFor(id: UUID): Boolean = instrument.id == id

/** The id of the instrument this event is about. */
val InstrumentEvent.instrumentId: UUID get() = instrument.id
