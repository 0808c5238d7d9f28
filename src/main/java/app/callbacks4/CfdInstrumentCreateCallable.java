/*
 * Creates and registers a new CFD instrument for an asset, then starts an asynchronous follow-up
 * for it. Under the manager's write lock it draws a random UUID that is not yet a key in the
 * instruments map. It then builds the instrument with an empty list and the status resolved for
 * the asset, and puts it into the map. After the lock is released it logs the id and publishes
 * InstrumentCreated on the manager's updates stream. Finally it subscribes to the first value of
 * the instrument cache for the asset's type, mapped through InstrumentLambda on the io scheduler.
 * The new instrument is returned without waiting for that subscription.
 */
package app.callbacks4;

import app.callbacks2.FunctionAdapter2;

import app.callbacks2.SwitchMapper;

import app.dispatch.SwitchFunction3;

import app.di.AppComponent2;

import app.component.ComponentHolder;

import com.quavenor.core.microservices.trading.response.asset.Asset;
import com.quavenor.core.microservices.trading.response.asset.InstrumentAsset;
import com.quavenor.core.rx.RxSchedulers;
import com.quavenor.hor.app.IQHorApplication;
import com.quavenor.instruments.CfdInstrument;
import com.quavenor.instruments.CfdInstrumentManager;

import app.logging.Logger2;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.collections.CollectionsKt;

public final class CfdInstrumentCreateCallable implements Callable {
    public final Asset asset;
    public final CfdInstrumentManager manager;

    public CfdInstrumentCreateCallable(CfdInstrumentManager cfdInstrumentManager, Asset asset2) {
        this.manager = cfdInstrumentManager;
        this.asset = asset2;
    }

    @Override
    public final Object call() {
        Asset asset = this.asset;
        CfdInstrumentManager cfdInstrumentManager = this.manager;
        ReentrantReadWriteLock reentrantReadWriteLock = cfdInstrumentManager.lock;
        ReentrantReadWriteLock.ReadLock readLock = reentrantReadWriteLock.readLock();
        // Held read locks are released before taking the write lock and restored afterwards
        int readHoldCount = reentrantReadWriteLock.getWriteHoldCount() == 0 ? reentrantReadWriteLock.getReadHoldCount() : 0;
        // ReentrantReadWriteLock cannot upgrade a read hold to a write hold, so a thread still
        // holding read locks would block forever in writeLock.lock(). The count is zero when this
        // thread already owns the write lock, because the write lock can then be reentered
        // directly.
        for (int i = 0; i < readHoldCount; i++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = reentrantReadWriteLock.writeLock();
        writeLock.lock();
        CfdInstrument cfdInstrument;
        try {
            ReentrantReadWriteLock.ReadLock readLock2 = cfdInstrumentManager.lock.readLock();
            // Taking the read lock while holding the write lock is permitted by
            // ReentrantReadWriteLock, so this cannot block.
            readLock2.lock();
            UUID uuid;
            Map linkedHashMap;
            // Draw random ids until one is not taken yet
            while (true) {
                try {
                    uuid = UUID.randomUUID();
                    linkedHashMap = cfdInstrumentManager.instruments;
                    if (!linkedHashMap.containsKey(uuid)) {
                        break;
                    }
                } catch (Throwable th) {
                    readLock2.unlock();
                    throw th;
                }
            }
            readLock2.unlock();
            // The asset must be an InstrumentAsset or the cast throws; because this is inside the
            // try, the locks are still restored.
            cfdInstrument = new CfdInstrument(uuid, (InstrumentAsset) asset, CfdInstrumentManager.resolveStatus(cfdInstrumentManager, asset), null, 0, CollectionsKt.emptyList(), 0, false, null);
            linkedHashMap.put(uuid, cfdInstrument);
        } finally {
            // Read holds are retaken before the write lock is released, which returns the thread
            // to the exact lock state it had on entry.
            for (int i = 0; i < readHoldCount; i++) {
                readLock.lock();
            }
            writeLock.unlock();
        }
        // Logging and the event run after the lock is released, so subscribers reacting to
        // InstrumentCreated can read the manager without waiting on this write.
        Logger2.log(CfdInstrumentManager.TAG, "created instrument with id: (" + cfdInstrument.id + ')', (Throwable) null);
        cfdInstrumentManager.updates.onNext(new InstrumentCreated(cfdInstrument));
        io.reactivex.internal.operators.flowable.FlowableMap flowable = ((AppComponent2) ((ComponentHolder) IQHorApplication.componentHolder).component).instrumentCacheSource().observe(asset.getInstrumentType());
        // Element 0 with no default gives a Single that fails with NoSuchElementException if the
        // cache stream completes without emitting.
        io.reactivex.internal.operators.flowable.FlowableElementAtSingle firstElement = new io.reactivex.internal.operators.flowable.FlowableElementAtSingle<>(flowable, 0, null);
        InstrumentLambda assetInstrumentFunction = new InstrumentLambda(asset, cfdInstrumentManager, 0, cfdInstrument);
        FunctionAdapter2 functionAdapter2 = new FunctionAdapter2(assetInstrumentFunction, 1);
        // subscribeOn moves the cache subscription and the mapping onto the io scheduler, while
        // call returns straight away.
        io.reactivex.Single single = new io.reactivex.internal.operators.single.SingleMap<>(firstElement, functionAdapter2).subscribeOn(RxSchedulers.ioScheduler);
        SwitchMapper switchMapper = new SwitchMapper(1);
        ViewModelCallbackConsumer consumer = new ViewModelCallbackConsumer(switchMapper, 0);
        SwitchFunction3 switchFunction3 = new SwitchFunction3(1);
        // The returned Disposable is not stored; success and error are routed to the two consumers
        // built above.
        single.subscribe(consumer, new NotificationCallbackConsumer(switchFunction3, 0));
        return cfdInstrument;
    }
}
