package com.quavenor.core.rx

import io.reactivex.Flowable
import logging.Logger

/** [source] with an error logged and turned into a plain completion, so whatever follows it still runs. */
fun <T> mapSafe(source: Flowable<T>): Flowable<T> =
    source.onErrorResumeNext { error: Throwable ->
        Logger.error("mapSafe", "Stream failed", error)
        Flowable.empty<T>()
    }
