/*
 * Turns captured values into one-argument callbacks, with kind picking the work: 0 writes a new
 * asset into a stored option under the manager's write lock, 1 wraps an update task in a lazy
 * Completable, and any other kind ends a withdrawal cancel after an error. Each branch casts its
 * inputs, so a null or wrong-typed value fails with an exception.
 */
package app.callbacks4

import app.logging.Logger
import com.quavenor.core.microservices.trading.response.asset.TurboBinaryAsset
import com.quavenor.deposit.dark.methods.MethodsDarkViewModel
import com.quavenor.deposit.methods.CancellableWithdrawalItem
import com.quavenor.instruments.BlitzOptionManager
import com.quavenor.instruments.TrailingOptionManager
import com.quavenor.instruments.dir.TrailingSelectionState
import java.util.UUID

/** Runs one of several callbacks, chosen by [kind], with the two captured values. */
class ActionFunction3(private val kind: Int, private val extensionReceiver: Any?, private val identifier: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val asset = p1 as TurboBinaryAsset
                val optionState = extensionReceiver as BlitzOptionManager.OptionState
                val id = identifier as UUID
                val rwLock = optionState.rwLock
                val readLock = rwLock.readLock()
                // Read locks held by this thread are released so that the write lock can be taken.
                val readHoldCount = if (rwLock.writeHoldCount == 0) rwLock.readHoldCount else 0
                for (i in 0 until readHoldCount) {
                    readLock.unlock()
                }
                val writeLock = rwLock.writeLock()
                writeLock.lock()
                try {
                    val blitzOption = optionState.options[id]
                    // An unknown id or an unchanged asset leaves the map untouched, so putOption
                    // runs only on a real change.
                    if (blitzOption != null && blitzOption.asset != asset) {
                        optionState.putOption(id, blitzOption.copy(asset = asset), true)
                    }
                } finally {
                    // Read holds are taken back before the write lock is released, which the lock
                    // allows as a downgrade, so a thread that held 2 reads ends with 2 again.
                    for (i in 0 until readHoldCount) {
                        readLock.lock()
                    }
                    writeLock.unlock()
                }
                Unit
            }
            1 -> {
                val state = p1 as TrailingOptionManager.State
                val task = InstrumentUpdateTask(state, identifier as UUID, extensionReceiver as TrailingSelectionState)
                // Nothing in the task runs until the Completable is subscribed.
                io.reactivex.internal.operators.completable.CompletableFromAction(task)
            }
            else -> {
                val error = p1 as Throwable
                val methodsDarkViewModel = extensionReceiver as MethodsDarkViewModel
                val cancellableWithdrawalItem = identifier as CancellableWithdrawalItem
                methodsDarkViewModel.setCancelling(cancellableWithdrawalItem, false)
                val message = "Error when trying to cancel a withdrawal " + cancellableWithdrawalItem.id
                Logger.d(MethodsDarkViewModel.TAG, message, error)
                Unit
            }
        }
    }

    /**
     * Builds kind 1; note that the primary constructor takes the receiver before the identifier.
     */
    constructor(identifier: UUID, extensionReceiver: TrailingSelectionState) : this(1, extensionReceiver, identifier)
}
