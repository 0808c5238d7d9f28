package com.quavenor.core.rx

import io.reactivex.Flowable

/** Works on the background scheduler and hands the values on on the main thread. */
fun <T> Flowable<T>.applySchedulers(): Flowable<T> =
    subscribeOn(RxSchedulers.background).observeOn(RxSchedulers.mainScheduler)
