/*
 * Marks the received instrument open by copying it with isOpen set to true. The copy is stored
 * under the captured instrumentId, not under the instrument's own id, and the result of set is
 * returned.
 */
package app.instruments.functions

import com.quavenor.instruments.InstrumentImpl
import com.quavenor.instruments.storage.InstrumentStorage
import java.util.UUID

class InstrumentStorageUpdater(
    @JvmField val instrumentStorage: InstrumentStorage<InstrumentImpl>,
    @JvmField val instrumentId: UUID
) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        val instrument = (o as InstrumentImpl).copy(isOpen = true)
        return instrumentStorage.set(instrumentId, instrument)
    }
}
