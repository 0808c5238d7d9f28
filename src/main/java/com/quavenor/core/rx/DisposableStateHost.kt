package com.quavenor.core.rx

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

interface DisposableStateHost : Disposable, DisposableRegistry, StateProvider {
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
