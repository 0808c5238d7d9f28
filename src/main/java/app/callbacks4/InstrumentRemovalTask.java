/*
 * Removes one instrument, identified by its UUID, from an InvestInstrumentManager while holding
 * the manager's write lock. When the instrument is present, the Disposable stored under the same
 * UUID is disposed, and an InstrumentRemoved event carrying the removed instrument is pushed to
 * the manager's events. An unknown UUID changes nothing and emits no event.
 */
package app.callbacks4;

import io.reactivex.disposables.Disposable;

import com.quavenor.instruments.InvestInstrument;
import com.quavenor.instruments.InvestInstrumentManager;

import java.util.UUID;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.Unit;

public final class InstrumentRemovalTask implements reactive.Runnable {
    public final InvestInstrumentManager manager;
    public final UUID instrumentId;

    public InstrumentRemovalTask(InvestInstrumentManager investInstrumentManager, UUID uuid) {
        this.manager = investInstrumentManager;
        this.instrumentId = uuid;
    }

    @Override
    public final void run() {
        UUID uuid = this.instrumentId;
        InvestInstrumentManager investInstrumentManager = this.manager;
        // Read holds are released before taking the write lock and restored afterwards.
        ReentrantReadWriteLock.ReadLock readLock = investInstrumentManager.lock.readLock();
        int writeHoldCount = investInstrumentManager.lock.getWriteHoldCount();
        // A ReentrantReadWriteLock cannot upgrade a read hold to a write hold, so a thread still
        // holding reads would block forever on writeLock. If the thread already holds the write
        // lock, reentry succeeds with its reads kept, hence 0.
        int readHoldCount = writeHoldCount == 0 ? investInstrumentManager.lock.getReadHoldCount() : 0;
        for (int i = 0; i < readHoldCount; i++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = investInstrumentManager.lock.writeLock();
        writeLock.lock();
        try {
            InvestInstrument instrument = (InvestInstrument) investInstrumentManager.instruments.remove(uuid);
            if (instrument != null) {
                Disposable disposableRemove = (Disposable) investInstrumentManager.disposables.remove(uuid);
                if (disposableRemove != null) {
                    disposableRemove.dispose();
                }
                investInstrumentManager.events.onNext(new InstrumentRemoved(instrument));
            }
            Unit unit = Unit.INSTANCE;
        } finally {
            // Read holds are taken back while the write lock is still held, which the lock allows
            // as a downgrade. For example, a thread that entered with 2 read holds leaves with 2
            // again.
            for (int i2 = 0; i2 < readHoldCount; i2++) {
                readLock.lock();
            }
            writeLock.unlock();
        }
    }
}
