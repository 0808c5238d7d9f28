/*
 * Copies the received instrument with the captured status and stores the copy under instrumentId,
 * returning the result of set. A null status throws NullPointerException when invoke runs.
 */
package app.instruments.functions

import com.quavenor.instruments.Instrument
import com.quavenor.instruments.InstrumentImpl
import com.quavenor.instruments.storage.InstrumentStorage
import java.util.UUID

class InstrumentStatusSetter(
    @JvmField val instrumentStorage: InstrumentStorage<InstrumentImpl>,
    @JvmField val instrumentId: UUID,
    @JvmField val status: Instrument.Status?
) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        val instrument = o as InstrumentImpl
        return instrumentStorage.set(instrumentId, instrument.copy(status = status!!))
    }
}
