package app.callbacks4

import com.quavenor.instruments.InstrumentMapper
import com.quavenor.instruments.storage.InstrumentStorage
import io.reactivex.Flowable

/** The copies of [instrument] that [store] keeps: the current one, then every one set later. */
fun getInstrumentStream(store: InstrumentStorage<InstrumentMapper>, instrument: InstrumentMapper): Flowable<InstrumentMapper> =
    store.get(instrument.id)
