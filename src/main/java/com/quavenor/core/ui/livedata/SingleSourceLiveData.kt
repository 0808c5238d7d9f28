package com.quavenor.core.ui.livedata

import android.util.Log
import androidx.lifecycle.LiveData
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * A LiveData of one [source] result: the source is subscribed when the LiveData becomes active;
 * with [loadOnce] a result that arrived is kept and not loaded again, otherwise each activation
 * loads it anew. An error is logged and leaves the value as it was.
 */
class SingleSourceLiveData<T>(private val source: Single<T>, private val loadOnce: Boolean) : LiveData<T>() {
    private var subscription: Disposable? = null
    private var loaded = false

    override fun onActive() {
        if (loadOnce && loaded) return
        subscription = source.subscribe({
            loaded = true
            postValue(it)
        }, { Log.e("SingleSourceLiveData", "load failed", it) })
    }

    override fun onInactive() {
        subscription?.dispose()
        subscription = null
    }
}
