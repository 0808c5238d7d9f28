/*
 * Works as a one-argument function whose kind picks between two jobs. Kind 0 adds a new strike
 * option for an asset to an instrument cache under the cache's ReentrantReadWriteLock and
 * publishes an added update. It then replaces that entry with a copy carrying the default strike
 * selection mode and publishes a changed update. Any other kind passes verification info and a
 * verify method to a verification repository.
 */
package app.callbacks4

import com.quavenor.core.manager.model.VerifyInfo
import com.quavenor.core.microservices.auth.response.VerifyMethod
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.InstrumentAsset
import com.quavenor.instruments.StrikeOption
import com.quavenor.instruments.StrikeOptionManager
import com.quavenor.instruments.strikes.StrikeSelectionMode
import com.quavenor.welcome.sybefen.VerifyAuthRepository
import java.util.UUID

class StrikeInstrumentLockedAdder(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Function1<Any, Any?> {

    override fun invoke(receiver: Any): Any? {
        when (kind) {
            0 -> {
                receiver as StrikeOptionManager.InstrumentCache
                val asset = target as Asset
                val instrumentAsset = asset as InstrumentAsset
                val rw = receiver.lock
                val rlock = rw.readLock()
                // read holds are released while the write lock is taken and restored afterwards
                var holds = 0
                // A read hold cannot be upgraded to the write lock, so a thread holding reads but
                // no write releases them all first. For example, with two read holds, holds is 2,
                // both are unlocked here, and both are relocked in the finally block.
                if (rw.getWriteHoldCount() == 0) {
                    holds = rw.getReadHoldCount()
                }
                var i = holds
                while (i > 0) {
                    rlock.unlock()
                    i--
                }
                val wlock = rw.writeLock()
                wlock.lock()
                val base = try {
                    // Taking a read lock while holding the write lock is allowed on a reentrant
                    // lock, so this cannot block.
                    val idLock = rw.readLock()
                    idLock.lock()
                    val id = try {
                        var candidate: UUID
                        // Random UUIDs are drawn until one is not already a key in
                        // instrumentsById, so the new option's id is unique in this cache.
                        do {
                            candidate = UUID.randomUUID()
                        } while (receiver.instrumentsById.containsKey(candidate))
                        candidate
                    } finally {
                        idLock.unlock()
                    }
                    val key = receiver.getStatus(instrumentAsset)
                    StrikeOption(id, instrumentAsset, key, null, false, 5104).also {
                        receiver.putInstrument(it)
                    }
                } finally {
                    var j = holds
                    while (j > 0) {
                        rlock.lock()
                        j--
                    }
                    wlock.unlock()
                }

                val manager = argument as StrikeOptionManager
                // The added update is emitted only after the write lock is released.
                manager.updates.onNext(InstrumentAddedUpdate(base))

                val selectionMode = StrikeSelectionMode.Companion.default(asset.instrumentType)
                val newId = base.id
                var k = 0
                // The second write section repeats the same release and later restore of this
                // thread's read holds.
                if (rw.getWriteHoldCount() == 0) {
                    k = rw.getReadHoldCount()
                }
                var l = k
                while (l > 0) {
                    rlock.unlock()
                    l--
                }
                wlock.lock()
                // create updated copy with selection mode and put
                val updated = try {
                    val updatedKey = receiver.getStatus(instrumentAsset)
                    // Overwrites the entry under the same id directly in instrumentsById, with a
                    // freshly read status and the default selection mode.
                    StrikeOption(newId, instrumentAsset, updatedKey, selectionMode, true, 6904).also {
                        receiver.instrumentsById.put(newId, it)
                    }
                } finally {
                    var m = 0
                    while (m < k) {
                        rlock.lock()
                        m++
                    }
                    wlock.unlock()
                }
                manager.updates.onNext(InstrumentChangedUpdate(updated))
                return updated
            }
            else -> {
                // This branch expects a VerifyInfo receiver, a VerifyAuthRepository target and a
                // VerifyMethod argument; other types throw ClassCastException.
                val verifyInfo = receiver as VerifyInfo
                val verifyMethod = argument as VerifyMethod
                return (target as VerifyAuthRepository).verify(verifyInfo, verifyMethod)
            }
        }
    }
}
