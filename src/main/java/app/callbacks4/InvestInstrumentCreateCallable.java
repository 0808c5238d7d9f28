/*
 * Registers an invest instrument with its manager. Under the manager's write lock it makes a copy
 * of the given instrument, stores the copy in the instruments collection under the copy's id, and
 * publishes InstrumentInitialized for it on the updates stream. The copy, not the argument, is
 * returned to the caller.
 */
package app.callbacks4;

import com.quavenor.instruments.InvestInstrument;
import com.quavenor.instruments.InvestInstrumentManager;

import java.util.concurrent.Callable;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class InvestInstrumentCreateCallable implements Callable {
    public final InvestInstrument instrument;
    public final InvestInstrumentManager manager;

    public InvestInstrumentCreateCallable(InvestInstrumentManager investInstrumentManager, InvestInstrument investInstrument) {
        this.manager = investInstrumentManager;
        this.instrument = investInstrument;
    }

    @Override
    public final Object call() {
        InvestInstrument investInstrument = this.instrument;
        InvestInstrumentManager investInstrumentManager = this.manager;
        ReentrantReadWriteLock.ReadLock readLock = investInstrumentManager.lock.readLock();
        ReentrantReadWriteLock reentrantReadWriteLock = investInstrumentManager.lock;
        int i = 0;
        // Held read locks are released before taking the write lock and restored afterwards
        int readHoldCount = reentrantReadWriteLock.getWriteHoldCount() == 0 ? reentrantReadWriteLock.getReadHoldCount() : 0;
        // Read holds are released first because ReentrantReadWriteLock cannot upgrade them to the
        // write lock; the count is zero when the write lock is already owned.
        for (int i2 = 0; i2 < readHoldCount; i2++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = reentrantReadWriteLock.writeLock();
        writeLock.lock();
        InvestInstrument copy;
        try {
            copy = InvestInstrument.copy(investInstrument, null, 1535);
            // The copy's id, not the argument's, is the key used for storage.
            investInstrumentManager.instruments.put(copy.id, copy);
            // The event is emitted inside the write lock, so synchronous subscribers run while the
            // lock is held.
            investInstrumentManager.updates.onNext(new InstrumentInitialized(copy));
        } finally {
            // Read holds are retaken before the write lock is released, restoring the thread's
            // lock state from entry.
            while (i < readHoldCount) {
                readLock.lock();
                i++;
            }
            writeLock.unlock();
        }
        return copy;
    }
}
