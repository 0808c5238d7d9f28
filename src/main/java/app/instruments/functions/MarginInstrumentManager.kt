package app.instruments.functions

import app.callbacks4.InstrumentChanged
import app.callbacks4.InstrumentCreated
import app.callbacks4.InstrumentEvent
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.instruments.Instrument
import com.quavenor.instruments.InstrumentManager
import com.quavenor.instruments.MarginInstrument
import com.quavenor.instruments.storage.InstrumentStorage
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.UUID

/**
 * The manager of the margin instruments (margin forex, CFD and crypto): they are kept in [storage],
 * which the margin lifecycle keeps up to date; each new copy of an instrument is told as a change.
 */
class MarginInstrumentManager(private val storage: InstrumentStorage<MarginInstrument>) : InstrumentManager {

    override fun findInstrument(id: UUID, instrumentType: InstrumentType): Maybe<Instrument> =
        storage.find(id).map { it }

    override fun createInstrument(asset: Asset): Single<Instrument> =
        storage.create(asset).map<Instrument> { it }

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

    override fun reset(id: UUID, instrumentType: InstrumentType): Completable = storage.remove(id)
}
