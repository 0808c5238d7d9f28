package com.quavenor.instruments.storage

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.instruments.Instrument
import io.reactivex.Completable
import java.util.UUID

/** Keeps the stored instruments of one kind up to date while a tab trades them. */
interface InstrumentStorageLifecycle<T : Instrument> {

    /** Updates instrument [instrumentId] of [userId] until the returned work is disposed. */
    fun observeInstrument(userId: Int, instrumentId: UUID, instrumentType: InstrumentType): Completable

    abstract class Base<T : Instrument> : InstrumentStorageLifecycle<T>
}
