package com.quavenor.core.ui.livedata

import android.util.Log
import androidx.lifecycle.LiveData
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * A LiveData fed by an Rx [source]: subscribed while it has active observers, each item becomes
 * its value; an error is logged and ends the stream until it becomes active again.
 */
open class LiveDataObservable2<T>(private val source: Observable<T>) : LiveData<T>() {
    private var subscription: Disposable? = null

    override fun onActive() {
        subscription = source.subscribe({ postValue(it) }, { Log.e("LiveDataObservable", "stream failed", it) })
    }

    override fun onInactive() {
        subscription?.dispose()
        subscription = null
    }
}
