package com.quavenor.core.rx

import io.reactivex.Flowable

/** [source] made ready for the app's streams: its work starts on the background scheduler. */
fun <T> prepareFlowable(source: Flowable<T>): Flowable<T> = source.subscribeOn(RxSchedulers.backgroundScheduler)

/** The same as [prepareFlowable]. */
fun <T> prepare(source: Flowable<T>): Flowable<T> = prepareFlowable(source)
