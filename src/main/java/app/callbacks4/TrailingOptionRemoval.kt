/*
 * Removes one trailing option's state from the registry: its holder entry is removed under the
 * registry's write lock, then its disposable is removed and disposed if present; an unknown id
 * changes nothing.
 */
package app.callbacks4

import app.actions.Action
import com.quavenor.instruments.TrailingOptionManager
import java.util.UUID
import kotlin.concurrent.write

class TrailingOptionRemoval(
    @JvmField val manager: TrailingOptionManager.Registry,
    @JvmField val optionId: UUID
) : Action {

    override fun run() {
        val manager = manager
        val id = optionId

        // Remove TrailingSelectionHolder
        manager.lock.write {
            manager.holders.remove(id)
        }

        // Remove Disposable
        manager.disposables.remove(id)?.dispose()
    }
}
