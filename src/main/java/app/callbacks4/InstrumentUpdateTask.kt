/*
 * Replaces one instrument's selection state inside the manager state's write lock, then publishes
 * the changed instrument through the manager's updates stream.
 */
package app.callbacks4

import app.reactive.Runnable
import com.quavenor.instruments.TrailingOptionManager
import com.quavenor.instruments.dir.TrailingSelectionState
import java.util.UUID
import kotlin.concurrent.write

class InstrumentUpdateTask(
        val owner: TrailingOptionManager.State,
        val id: UUID,
        val state: TrailingSelectionState
) : Runnable {
    
    override fun run() {
        val manager = owner.manager
        
        owner.lock.write {
            val instrument = owner.instruments[id]
            // A missing id, or a state that is already the same object, changes nothing and emits
            // no event.
            if (instrument != null && instrument.selectionState !== state) {
                // The map entry is replaced before the event is emitted, and both happen inside
                // the lock.
                instrument
                        .copy(selectionState = state)
                        .also { owner.instruments[id] = it; manager.updates.onNext(InstrumentChanged(it, 4096)) }
            }
        }
    }
}
