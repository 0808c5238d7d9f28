/*
 * Turns the tab list from TabsRepository into streams of instruments, asking
 * InstrumentManagerFactory for the manager of each tab's instrument type. Streams over all tabs
 * restart through switchMap whenever an unequal tab list arrives, merging one stream per tab.
 * Streams over the current tab restart whenever the current tab changes. observeExpirations
 * combines a one-time lookup with the manager's change events, narrowed by a predicate, and the
 * companion predicates test bits of the change mask.
 */
package com.quavenor.instruments

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.rx.RxSchedulers
import app.callbacks4.InstrumentChanged
import app.callbacks4.InstrumentManagerFactory
import io.reactivex.Flowable
import io.reactivex.Maybe
import tabs.TabInfo
import tabs.TabsRepository
import java.util.UUID

class InstrumentRepository(
    private val tabInfoProvider: TabsRepository,
    val instrumentManagerProvider: InstrumentManagerFactory,
) {

    /** The manager of each instrument type that [instrumentManagerProvider] gives one for. */
    val managers: Map<InstrumentType, InstrumentManager> by lazy {
        // Computed once on first access; any type for which the factory throws is dropped from the
        // map.
        InstrumentType.values().mapNotNull { type ->
            runCatching { type to instrumentManagerProvider.get(type) }.getOrNull()
        }.toMap()
    }

    fun getActiveInstrument(): Maybe<Instrument> {
        // firstOrError fails with NoSuchElementException if currentTab completes without emitting.
        return tabInfoProvider.currentTab()
            .firstOrError()
            .flatMapMaybe {
                instrumentManagerProvider.get(it.instrumentType)
                    .findInstrument(it.instrumentId, it.instrumentType)
            }
    }

    fun observeAllInstruments(): Flowable<Instrument> {
        // Equal tab lists are skipped, so the per-tab streams are not resubscribed; switchMap
        // disposes the previous merged streams when a new list arrives.
        return tabInfoProvider.observeTabs()
            .distinctUntilChanged { old, new -> old == new }
            .switchMap { tabsInfo ->
                Flowable.merge<Instrument>(tabsInfo.map { observeInstrument(it.instrumentId, it.instrumentType) })
            }.subscribeOn(RxSchedulers.worker)
    }

    /**
     * filterBy is applied again to each new tab list, and rejected tabs are not observed at all.
     */
    fun observeFilteredInstruments(filterBy: (TabInfo) -> Boolean): Flowable<Instrument> {
        return tabInfoProvider.observeTabs()
            .distinctUntilChanged { old, new -> old == new }
            .switchMap { tabsInfo ->
                Flowable.merge<Instrument>(tabsInfo.filter(filterBy).map { observeInstrument(it.instrumentId, it.instrumentType) })
            }.subscribeOn(RxSchedulers.worker)
    }

    /** Every tab's instrument, and again on each of its changes that [filterBy] lets through. */
    @JvmName("observeFilteredInstrumentChanges")
    fun observeFilteredInstruments(filterBy: (InstrumentChanged) -> Boolean): Flowable<Instrument> {
        // There is no outer subscribeOn here; each inner observeExpirations subscribes on the
        // worker scheduler itself.
        return tabInfoProvider.observeTabs()
            .distinctUntilChanged { old, new -> old == new }
            .switchMap { tabsInfo ->
                Flowable.merge<Instrument>(tabsInfo.map { observeExpirations(it.instrumentId, it.instrumentType, filterBy) })
            }
    }

    /** The instrument [id] of [type] as its manager holds it now; empty when it holds none. */
    fun findInstrument(id: UUID, type: InstrumentType): Maybe<Instrument> =
        instrumentManagerProvider.get(type).findInstrument(id, type)

    fun observeInstrument(id: UUID, type: InstrumentType): Flowable<out Instrument> {
        return instrumentManagerProvider.get(type)
            .observeInstrument(id, type)
            .subscribeOn(RxSchedulers.worker)
    }

    fun observeExpirations(
        id: UUID,
        type: InstrumentType,
        filterBy: (InstrumentChanged) -> Boolean
    ): Flowable<Instrument> {
        val instrumentManager = instrumentManagerProvider.get(type)
        // Emits the instrument that findInstrument yields; for CfdInstrumentManager, this means
        // waiting for a change event when the instrument is not yet stored.
        val instrument = instrumentManager.findInstrument(id, type).toFlowable()
        // merge subscribes to both sources at once, so a filtered change can be emitted before the
        // lookup result.
        return Flowable.merge<Instrument>(
            instrument,
            instrumentManager.observeChanges(id, type).filter(filterBy::invoke).map { it.instrument }
        ).subscribeOn(RxSchedulers.worker)
    }

    /** The instrument of the tab open now, again whenever the tab changes. */
    fun observeSelectedInstrument(): Flowable<out Instrument> =
        tabInfoProvider.currentTab()
            .switchMap { observeInstrument(it.instrumentId, it.instrumentType) }

    /** The same as [observeSelectedInstrument]: the instrument of the tab open now, again whenever it changes. */
    fun changes(): Flowable<out Instrument> = observeSelectedInstrument()

    /** The instrument of the tab open now, and again on each of its changes that [filterBy] lets through. */
    /** The same as [observeInstrumentChanges]. */
    fun subscribeChanges(filterBy: (InstrumentChanged) -> Boolean): Flowable<Instrument> = observeInstrumentChanges(filterBy)

    /**
     * Each change of the current tab disposes the previous tab's stream and starts one for the new
     * tab.
     */
    fun observeInstrumentChanges(filterBy: (InstrumentChanged) -> Boolean): Flowable<Instrument> =
        tabInfoProvider.currentTab()
            .switchMap { observeExpirations(it.instrumentId, it.instrumentType, filterBy) }

    companion object {

        /**
         * The lambda destructures InstrumentChanged into its instrument and bit mask, and is true
         * when the STRIKE bit is set.
         */
        val strikeChanged: (InstrumentChanged) -> Boolean = { (_, changed) ->
            (changed and InstrumentChanged.STRIKE) != 0
        }

        val expirationOrStrikeChanged: (InstrumentChanged) -> Boolean = { (_, changed) ->
            when (changed and (InstrumentChanged.SET_EXPIRATION or InstrumentChanged.STRIKE)) {
                InstrumentChanged.SET_EXPIRATION,
                InstrumentChanged.STRIKE,
                InstrumentChanged.SET_EXPIRATION or InstrumentChanged.STRIKE -> true
                else -> false
            }
        }

        /**
         * True whenever the SET_EXPIRATION bit is set, regardless of the other bits.
         */
        val expirationChanged: (InstrumentChanged) -> Boolean = { (_, changed) ->
            (changed and InstrumentChanged.SET_EXPIRATION) != 0
        }
    }
}
