package com.quavenor.core.rx

import Ce.MappingFunction2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

interface DisposableStateHost : Disposable, DisposableRegistry, StateProvider {
    /** Hands this subscription to the host, which ends it when the host is disposed. */
    fun Disposable.autoDispose()

    /** Registering a subscription is the same as [autoDispose]. */
    override fun addDisposable(disposable: Disposable) {
        disposable.autoDispose()
    }

    override fun <T> createState(flowable: Flowable<T>, defaultValue: T, onError: (Throwable) -> Unit): State<T> =
        DisposableStateHostHelper.createState(this, flowable, defaultValue, onError)

    /**
     * This stream as a state that holds [defaulValue] until the first item and then the latest
     * one, while the host lives; errors go to [onError] (by default they are logged).
     */
    fun <T : Any> Flowable<T>.toState(
        defaulValue: T,
        onError: (Throwable) -> Unit = MappingFunction2(this@DisposableStateHost, 9)
    ): State<T> = createState(this, defaulValue, onError)

    object DisposableStateHostHelper {
        fun <T> createState(
            host: DisposableStateHost,
            flowable: Flowable<T>,
            defaulValue: T,
            onError: (Throwable) -> Unit
        ): MutableState<T> {
            // Holds the default until the flowable first emits.
            val state: MutableState<T> = mutableStateOf(defaulValue)
            // The state is written only on the main scheduler.
            val disposable = flowable.observeOn(RxSchedulers.mainScheduler)
                .subscribe({ t -> state.value = t }, { error ->
                    onError(error)
                })
            // Disposing the host stops updates, and the state keeps its last value.
            host.addDisposable(disposable)
            return state
        }
    }
}
