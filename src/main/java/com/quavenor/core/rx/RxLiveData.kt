package com.quavenor.core.rx

import android.util.Log
import androidx.lifecycle.LiveData
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import org.reactivestreams.Publisher

/**
 * A LiveData that subscribes to [source] while it has active observers and takes each item as its
 * value; an error is logged and ends the stream until the LiveData becomes active again.
 */
private class ObservableLiveData<T>(private val source: Observable<T>) : LiveData<T>() {
    private var subscription: Disposable? = null

    override fun onActive() {
        subscription = source.subscribe({ postValue(it) }, { Log.e("RxLiveData", "stream failed", it) })
    }

    override fun onInactive() {
        subscription?.dispose()
        subscription = null
    }
}

/** A LiveData of this stream's items, subscribed while the LiveData is observed by an active owner. */
fun <T> Flowable<T>.toLiveData(): LiveData<T> = ObservableLiveData(toObservable())

fun <T> Observable<T>.toLiveData(): LiveData<T> = ObservableLiveData(this)

fun <T> Single<T>.toLiveData(): LiveData<T> = ObservableLiveData(toObservable())

fun <T> Maybe<T>.toLiveData(): LiveData<T> = ObservableLiveData(toObservable())

/** A LiveData that takes Unit as its value when this completes. */
fun Completable.toLiveData(): LiveData<Unit> = ObservableLiveData(toSingleDefault(Unit).toObservable())

/** [toLiveData] of [publisher]. */
fun <T> toLiveData(publisher: Publisher<T>): LiveData<T> = ObservableLiveData(Flowable.fromPublisher(publisher).toObservable())

/** The same as [toLiveData]. */
fun <T> Flowable<T>.asLiveData(): LiveData<T> = toLiveData()

fun <T> Observable<T>.asLiveData(): LiveData<T> = toLiveData()

fun <T> asLiveData(publisher: Publisher<T>): LiveData<T> = toLiveData(publisher)
