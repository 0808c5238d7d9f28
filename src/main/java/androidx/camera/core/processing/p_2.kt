/*
 * Dispatches by kind: 0 passes the target to SurfaceEdge.c, 1 reports an encoder pause, and any
 * other value flushes the event storage on the calling thread. The flush chains one flush action
 * with two batch sends and blocks until the whole chain ends, all while holding FlushLock.
 */
package androidx.camera.core.processing

import androidx.camera.video.internal.encoder.EncoderCallback
import callbacks.FunctionAdapter
import events.EventStorage
import features.StorageFeature
import app.functions2.EventMapper
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.Completable
import storage.BatchCallable
import storage.FlushAction
import storage.FlushLock

/**
 * Задача, выполняющая действие по [kind]; по умолчанию запускает процедуру сброса хранилища
 */
class p_2(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> SurfaceEdge.c(target as SurfaceEdge)
            1 -> (target as EncoderCallback).onEncodePaused()
            else -> flushStorage()
        }
    }

    /**
     * Сбрасывает хранилище событий, если оно не пусто и функция включена
     */
    private fun flushStorage() {
        // The queue size is read before the lock is taken, so it may already be out of date when
        // it is checked below.
        val size = EventStorage.getSizeQueue()

        // tryLock makes a second concurrent flush skip rather than wait, and only this acquired
        // path reaches the unlock in finally.
        if (!FlushLock.lock.tryLock()) {
            return
        }

        try {
            val isEnabled = StorageFeature.isEnabled()

            if (size > 0L && isEnabled) {
                val flush: Completable = CompletableFromAction(FlushAction())
                // The order is fixed: FlushAction, then BatchCallable(false), then
                // BatchCallable(true), with each batch result turned into a Completable through
                // FunctionAdapter(EventMapper(10), 15).
                val chain = flush
                        .andThen(SingleFlatMapCompletable(SingleFromCallable(BatchCallable(false)), FunctionAdapter(EventMapper(10), 15)))
                        .andThen(SingleFlatMapCompletable(SingleFromCallable(BatchCallable(true)), FunctionAdapter(EventMapper(10), 15)))
                val observer = io.reactivex.internal.observers.BlockingMultiObserver<Any>()
                chain.subscribe(observer)
                // This blocks the thread until the chain completes. An error in the chain is
                // rethrown here, and the finally block still releases the lock.
                observer.blockingGet()
            }
        } finally {
            FlushLock.lock.unlock()
        }
    }
}
