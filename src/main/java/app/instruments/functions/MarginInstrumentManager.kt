package app.instruments.functions

import android.util.Log
import app.callbacks4.InstrumentChanged
import app.callbacks4.InstrumentCreated
import app.callbacks4.InstrumentEvent
import app.margin.MarginAssetMapper
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.AssetIdentifier
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.instruments.Instrument
import com.quavenor.instruments.InstrumentManager
import com.quavenor.instruments.InstrumentMapper
import com.quavenor.instruments.MarginInstrument
import com.quavenor.instruments.margin.MarginInstrumentLifecycle
import com.quavenor.instruments.storage.InstrumentStorage
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * The manager of the margin instruments (margin forex, CFD and crypto): they are kept in [storage],
 * which the margin lifecycle keeps up to date; each new copy of an instrument is told as a change.
 * [lifecycle] keeps each instrument made here up to date ([MarginInstrumentLifecycle.observeInstrument])
 * until it is reset.
 */
class MarginInstrumentManager(
    private val storage: InstrumentStorage<MarginInstrument>,
    private val lifecycle: MarginInstrumentLifecycle,
) : InstrumentManager {

    private val updates = ConcurrentHashMap<UUID, Disposable>()

    override fun findInstrument(id: UUID, instrumentType: InstrumentType): Maybe<Instrument> =
        storage.find(id).map { it }

    /** A plain asset of a margin type, as the server lists it, is kept as a margin asset. */
    override fun createInstrument(asset: Asset): Single<Instrument> =
        storage.create(if (asset.instrumentType.isMarginal) MarginAsset.of(asset) else asset).map<Instrument> { it }
            .doOnSuccess { instrument ->
                updates[instrument.id] = lifecycle.observeInstrument(instrument.assetId, instrument.id, instrument.type)
                    .subscribe({}, { error -> Log.w("MarginInstrumentManager", "instrument ${instrument.id} no longer kept up to date", error) })
            }

    /** Created with the copy kept now, then changed with each later copy. */
    override fun observeInstruments(id: UUID, instrumentType: InstrumentType): Flowable<InstrumentEvent> =
        Flowable.defer {
            var first = true
            storage.get(id).map<InstrumentEvent> { copy ->
                if (first) {
                    first = false
                    InstrumentCreated(copy)
                } else {
                    InstrumentChanged(copy, 0)
                }
            }
        }

    /** The expiration picked for instrument [id] (the margin expiration chooser's), set by the lifecycle's expirations. */
    override fun registerExpiration(id: UUID, asset: AssetIdentifier, expiration: TradingExpiration?): Completable =
        lifecycle.expirations.updateExpiration(id, asset, expiration)

    override fun reset(id: UUID, instrumentType: InstrumentType): Completable =
        Completable.fromAction { updates.remove(id)?.dispose() }.andThen(storage.remove(id))

    companion object {
        /**
         * [storage] as the margin lifecycle's functions use it: they read a kept instrument either as a
         * [MarginInstrument] or as its [InstrumentMapper] view and store either, so each copy is kept as
         * a [MarginInstrument] (its selected or nearest expiration as its expiration), and an updater
         * is handed the view.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun kept(storage: InstrumentStorage<MarginInstrument>): InstrumentStorage<MarginInstrument> = object : InstrumentStorage<Instrument> {
            override fun create(asset: Asset): Single<Instrument> = storage.create(asset).map { it }
            override fun get(id: UUID): Flowable<Instrument> = storage.get(id).map { it }
            override fun find(id: UUID): Maybe<Instrument> = storage.find(id).map { it }
            override fun set(id: UUID, instrument: Instrument): Completable = storage.set(id, marginOf(instrument))
            override fun updateWith(id: UUID, updater: (Instrument) -> Instrument?): Completable =
                storage.updateWith(id) { current -> updater(MarginAssetMapper(null, 2).invoke(current) as InstrumentMapper)?.let(::marginOf) }
            override fun remove(id: UUID): Completable = storage.remove(id)
        } as InstrumentStorage<MarginInstrument>

        /** The [kept] storage as the lifecycle's expirations read it: each copy as its [InstrumentMapper] view. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun viewed(kept: InstrumentStorage<MarginInstrument>): InstrumentStorage<InstrumentMapper> = object : InstrumentStorage<InstrumentMapper> {
            private val storage = kept as InstrumentStorage<Instrument>
            private fun view(copy: Instrument) = MarginAssetMapper(null, 2).invoke(copy) as InstrumentMapper
            override fun create(asset: Asset): Single<InstrumentMapper> = storage.create(asset).map(::view)
            override fun get(id: UUID): Flowable<InstrumentMapper> = storage.get(id).map(::view)
            override fun find(id: UUID): Maybe<InstrumentMapper> = storage.find(id).map(::view)
            override fun set(id: UUID, instrument: InstrumentMapper): Completable = storage.set(id, instrument)
            override fun updateWith(id: UUID, updater: (InstrumentMapper) -> InstrumentMapper?): Completable = storage.updateWith(id) { updater(view(it)) }
            override fun remove(id: UUID): Completable = storage.remove(id)
        }

        private fun marginOf(instrument: Instrument): MarginInstrument =
            instrument as? MarginInstrument ?: (InstrumentUpdateAction(null, null, instrument as InstrumentMapper, 0).instrument as MarginInstrument)
    }
}
