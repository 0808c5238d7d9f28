package app.callbacks4

import com.quavenor.core.data.model.InstrumentType
import java.util.UUID
import vo.f

interface InstrumentStreams {
    /**
     * Emits lifecycle events, while observeInstrumentUpdates emits only change events.
     */
    fun observeState(requestId: UUID, type: InstrumentType): f<InstrumentEvent>

    fun observeInstrumentUpdates(requestId: UUID, type: InstrumentType): f<InstrumentChanged>
}
