package com.quavenor.core.rx

import android.util.Log
import io.reactivex.Flowable

/** This stream with its failure logged and dropped: it completes instead of failing its subscribers. */
fun <T> Flowable<T>.withErrorHandling(): Flowable<T> =
    doOnError { Log.w("RxErrorHandling", "Stream failed", it) }
        .onErrorResumeNext(Flowable.empty<T>())
