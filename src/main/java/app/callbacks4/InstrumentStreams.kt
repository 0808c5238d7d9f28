/*
 * Adds a shortcut that reads an instrument stream by an instrument's asset key. Also declares an
 * interface for observing instrument events and instrument changes for a request id and instrument
 * type.
 */
package app.callbacks4

import app.sources.InstrumentStreamSource
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.instruments.InstrumentInfo
import java.util.UUID
import io.reactivex.Flowable

public fun InstrumentStreamSource.instrumentStream(instrument: InstrumentInfo): io.reactivex.Flowable<Int> =
    (this.getInstrumentStream((instrument.assetKey)))

interface InstrumentStreams {
    fun observeState(requestId: UUID, type: InstrumentType): Flowable<InstrumentEvent>

    fun observeInstrumentUpdates(requestId: UUID, type: InstrumentType): Flowable<InstrumentChanged>
}
