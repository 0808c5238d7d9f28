package viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** A view model whose Rx subscriptions end when it is cleared. */
abstract class BaseViewModel() : ViewModel() {
    /** For view models that take the application; they read it through their own members. */
    constructor(app: Application) : this()

    private val disposables = CompositeDisposable()

    /** Keeps [disposable] until this view model is cleared, then disposes it. */
    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /** The same as [addDisposable]. */
    fun autoDispose(disposable: Disposable) {
        disposables.add(disposable)
    }

    /** Keeps this subscription until the view model is cleared. */
    @JvmName("autoDisposeThis")
    fun Disposable.autoDispose() {
        disposables.add(this)
    }

    /** Keeps this subscription (a use case's, for one) until the view model is cleared. */
    @JvmName("addDisposableThis")
    fun Disposable.addDisposable() {
        disposables.add(this)
    }

    /** Keeps this subscription until the view model is destroyed (cleared). */
    fun Disposable.untilDestroy() {
        disposables.add(this)
    }

    /** The same as [untilDestroy]. */
    fun Disposable.addToDisposables() {
        disposables.add(this)
    }

    /** Keeps this subscription until the view model is cleared: the same as [untilDestroy]. */
    @JvmName("disposeOnClearedThis")
    fun Disposable.disposeOnCleared() {
        disposables.add(this)
    }

    /** Keeps [disposable] until this view model is cleared: the same as [addDisposable]. */
    open fun disposeOnCleared(disposable: Disposable) {
        disposables.add(disposable)
    }

    /** Keeps [disposable] until this view model is cleared: the same as [disposeOnCleared]. */
    fun disposeOnClear(disposable: Disposable) {
        disposables.add(disposable)
    }

    /** Ends the subscriptions kept so far; the view model can keep new ones afterwards. */
    open fun dispose() {
        disposables.clear()
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
