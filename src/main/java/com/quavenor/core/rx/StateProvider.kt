/*
 * Turns a Flowable into a Compose State. When a caller gives no error handler, the helper supplies
 * a MappingFunction2 built from the provider and 9.
 */
package com.quavenor.core.rx

import Ce.MappingFunction2
import androidx.compose.runtime.State
import io.reactivex.Flowable

interface StateProvider : DisposableRegistry {
    fun <T> createState(flowable: Flowable<T>, defaultValue: T, onError: (Throwable) -> Unit): State<T>

    object StateProviderHelper {
        fun <T> createState(provider: StateProvider, flowable: Flowable<T>, defaulValue: T): State<T> {
            return provider.createState(flowable, defaulValue, MappingFunction2(provider, 9))
        }
    }
}
