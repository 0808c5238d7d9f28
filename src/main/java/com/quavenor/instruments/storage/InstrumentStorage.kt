package com.quavenor.instruments.storage

import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.instruments.Instrument
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps instruments of one kind by id and emits each one's latest copy to those who watch it.
 */
interface InstrumentStorage<T : Instrument> {

    /** Makes an instrument for [asset] under a new id and keeps it. */
    fun create(asset: Asset): Single<T>

    /** Instrument [id]: its current copy, if kept, then every copy set later. */
    fun get(id: UUID): Flowable<T>

    fun observe(id: UUID): Flowable<T> = get(id)

    /** Instrument [id] as it is kept now. */
    fun find(id: UUID): Maybe<T>

    /** Keeps [instrument] as the copy of [id]. */
    fun set(id: UUID, instrument: T): Completable

    fun update(id: UUID, instrument: T): Completable = set(id, instrument)

    /** Replaces the copy of [id] with what [updater] makes of it; nothing when it's not kept or the updater gives null. */
    fun updateWith(id: UUID, updater: (T) -> T?): Completable

    /** Forgets instrument [id]; who watches it gets no more copies. */
    fun remove(id: UUID): Completable

    companion object {
        /** A storage whose instruments [factory] makes from their id and asset. */
        @JvmStatic
        fun <T : Instrument> create(factory: (UUID, Asset) -> T): InstrumentStorage<T> = MemoryStorage(factory)
    }
}

private class MemoryStorage<T : Instrument>(private val factory: (UUID, Asset) -> T) : InstrumentStorage<T> {
    private val instruments = ConcurrentHashMap<UUID, BehaviorProcessor<T>>()

    private fun processor(id: UUID): BehaviorProcessor<T> =
        instruments.getOrPut(id) { BehaviorProcessor.create<T>() }

    override fun create(asset: Asset): Single<T> = Single.fromCallable {
        var id: UUID
        do {
            id = UUID.randomUUID()
        } while (instruments.containsKey(id))
        factory(id, asset).also { processor(id).onNext(it) }
    }

    override fun get(id: UUID): Flowable<T> = Flowable.defer { processor(id).onBackpressureLatest() }

    override fun find(id: UUID): Maybe<T> = Maybe.fromCallable { instruments[id]?.value }

    override fun set(id: UUID, instrument: T): Completable = Completable.fromAction {
        processor(id).let { synchronized(it) { it.onNext(instrument) } }
    }

    override fun updateWith(id: UUID, updater: (T) -> T?): Completable = Completable.fromAction {
        val processor = instruments[id] ?: return@fromAction
        synchronized(processor) {
            val current = processor.value ?: return@fromAction
            updater(current)?.let { processor.onNext(it) }
        }
    }

    override fun remove(id: UUID): Completable = Completable.fromAction {
        instruments.remove(id)?.let { synchronized(it) { it.onComplete() } }
    }
}
