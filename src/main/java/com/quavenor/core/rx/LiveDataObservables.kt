package com.quavenor.core.rx

import com.quavenor.core.ui.livedata.LiveDataObservable2
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable

/** A [LiveDataObservable2] of this stream. */
fun <T> Flowable<T>.toLiveDataObservable(): LiveDataObservable2<T> = LiveDataObservable2(toObservable())

fun <T> Observable<T>.toLiveDataObservable(): LiveDataObservable2<T> = LiveDataObservable2(this)

/** A [LiveDataObservable2] that gets Unit once this completes. */
fun Completable.toLiveDataObservable(): LiveDataObservable2<Unit> = LiveDataObservable2(toSingleDefault(Unit).toObservable())
