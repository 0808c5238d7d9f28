/*
 * Removes a CFD instrument from its manager as an RxJava Action. Under the manager's write lock it
 * deletes the id from the instruments map. When something was removed, it also removes and
 * disposes that id's cache entry and publishes InstrumentRemoved on the updates stream. Removing
 * an unknown id changes nothing and emits no event.
 */
package app.callbacks4;

import com.quavenor.instruments.CfdInstrument;
import com.quavenor.instruments.CfdInstrumentManager;

import java.util.UUID;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.Unit;

import io.reactivex.disposables.Disposable;

public final class CfdInstrumentRemoveRunnable implements io.reactivex.functions.Action {
    public final UUID instrumentId;
    public final CfdInstrumentManager manager;

    public CfdInstrumentRemoveRunnable(CfdInstrumentManager cfdInstrumentManager, UUID uuid) {
        this.manager = cfdInstrumentManager;
        this.instrumentId = uuid;
    }

    @Override
    public final void run() {
        UUID uuid = this.instrumentId;
        CfdInstrumentManager cfdInstrumentManager = this.manager;
        ReentrantReadWriteLock.ReadLock readLock = cfdInstrumentManager.lock.readLock();
        ReentrantReadWriteLock reentrantReadWriteLock = cfdInstrumentManager.lock;
        int i = 0;
        // Held read locks are released before taking the write lock and restored afterwards
        int readHoldCount = reentrantReadWriteLock.getWriteHoldCount() == 0 ? reentrantReadWriteLock.getReadHoldCount() : 0;
        // Read holds must be dropped first because the write lock cannot be taken while this
        // thread still holds read locks; the count is zero if the write lock is already held.
        for (int i2 = 0; i2 < readHoldCount; i2++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = reentrantReadWriteLock.writeLock();
        writeLock.lock();
        try {
            CfdInstrument cfdInstrument = (CfdInstrument) cfdInstrumentManager.instruments.remove(uuid);
            if (cfdInstrument != null) {
                // Only instruments that were actually in the map have their cache entry touched,
                // and a missing cache entry is simply skipped.
                Disposable disposable = (Disposable) cfdInstrumentManager.cache.remove(uuid);
                if (disposable != null) {
                    disposable.dispose();
                }
                // The event is emitted while the write lock is still held, so subscribers that
                // react synchronously run inside the lock.
                cfdInstrumentManager.updates.onNext(new InstrumentRemoved(cfdInstrument));
            }
            Unit unit = Unit.INSTANCE;
        } finally {
            // Read holds are retaken before unlocking the write lock, returning the thread to the
            // lock state it had on entry.
            while (i < readHoldCount) {
                readLock.lock();
                i++;
            }
            writeLock.unlock();
        }
    }
}
