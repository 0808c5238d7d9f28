package com.quavenor.core.rx

import androidx.lifecycle.LiveData
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import com.quavenor.core.ui.livedata.LiveDataObservable2
import org.reactivestreams.Publisher

private typealias ObservableLiveData<T> = LiveDataObservable2<T>

/** A LiveData of this stream's items, subscribed while the LiveData is observed by an active owner. */
fun <T> Flowable<T>.toLiveData(): LiveData<T> = ObservableLiveData(toObservable())

fun <T> Observable<T>.toLiveData(): LiveData<T> = ObservableLiveData(this)

fun <T> Single<T>.toLiveData(): LiveData<T> = ObservableLiveData(toObservable())

fun <T> Maybe<T>.toLiveData(): LiveData<T> = ObservableLiveData(toObservable())

/** A LiveData that takes Unit as its value when this completes. */
fun Completable.toLiveData(): LiveData<Unit> = ObservableLiveData(toSingleDefault(Unit).toObservable())

/** The completion of this [Completable] as a one-off event: Unit once it completes. */
fun Completable.toLiveEvent(): LiveData<Unit> = toLiveData()

/** [toLiveData] of [completable]: Unit once it completes. */
@JvmName("completableLiveData")
fun toLiveData(completable: Completable): LiveData<Unit> = completable.toLiveData()

/** [toLiveData] of [publisher]. */
fun <T> toLiveData(publisher: Publisher<T>): LiveData<T> = ObservableLiveData(Flowable.fromPublisher(publisher).toObservable())

/** The same as [toLiveData]. */
fun <T> Flowable<T>.asLiveData(): LiveData<T> = toLiveData()

fun <T> Observable<T>.asLiveData(): LiveData<T> = toLiveData()

fun <T> asLiveData(publisher: Publisher<T>): LiveData<T> = toLiveData(publisher)

/** A LiveData that takes Unit as its value when this completes; its observers may be removed by owner. */
fun Completable.asLiveData(): LiveDataObservable2<Unit> = ObservableLiveData(toSingleDefault(Unit).toObservable())
