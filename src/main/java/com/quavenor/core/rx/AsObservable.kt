package com.quavenor.core.rx

import io.reactivex.Flowable
import io.reactivex.Observable

/** [source] as an Observable of the same items. */
fun <T : Any> asObservable(source: Flowable<T>): Observable<T> = source.toObservable()

/** This Flowable as an Observable of the same items. */
@JvmName("toObservableOf")
fun <T : Any> Flowable<T>.asObservable(): Observable<T> = toObservable()
