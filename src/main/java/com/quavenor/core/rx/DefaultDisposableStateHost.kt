/*
 * Gathers every registered subscription in one CompositeDisposable, so dispose ends them all
 * together. createState goes through the shared helper, which observes on the main scheduler and
 * registers its subscription here.
 */
package com.quavenor.core.rx

import androidx.compose.runtime.State
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class DefaultDisposableStateHost : DisposableStateHost {

    val disposables = CompositeDisposable()

    override fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun Disposable.autoDispose() {
        addDisposable(this)
    }

    override fun dispose() {
        // After this, CompositeDisposable disposes any disposable added later at once instead of
        // keeping it.
        disposables.dispose()
    }

    override fun isDisposed(): Boolean {
        return disposables.isDisposed()
    }

    override fun <T> createState(flowable: Flowable<T>, defaultValue: T, onError: (Throwable) -> Unit): State<T> {
        return DisposableStateHost.DisposableStateHostHelper.createState(this, flowable, defaultValue, onError)
    }
}
