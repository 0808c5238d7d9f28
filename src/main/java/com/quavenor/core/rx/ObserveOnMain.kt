package com.quavenor.core.rx

import io.reactivex.Flowable

/** This stream, its values handed on on the main thread. */
fun <T> Flowable<T>.observeOnMain(): Flowable<T> = observeOn(RxSchedulers.main)
