package com.quavenor.core.rx

import com.quavenor.core.ui.livedata.LiveDataObservable2
import io.reactivex.Flowable
import io.reactivex.Observable

/** A [LiveDataObservable2] of this stream. */
fun <T> Flowable<T>.toLiveDataObservable(): LiveDataObservable2<T> = LiveDataObservable2(toObservable())

fun <T> Observable<T>.toLiveDataObservable(): LiveDataObservable2<T> = LiveDataObservable2(this)
