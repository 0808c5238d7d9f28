package com.quavenor.view.toppanel

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

/**
 * A value that the top panel shows: the latest one and each change ([stream]), and a tick each
 * time the panel asks for it to be shown again ([changes]; 0 first).
 */
class PanelSource<T : Any> {
    private val values: BehaviorProcessor<T> = BehaviorProcessor.create()
    private val refreshes: BehaviorProcessor<Long> = BehaviorProcessor.createDefault(0L)

    fun stream(): Flowable<T> = values

    val changes: Flowable<Long> get() = refreshes

    fun update(value: T) = values.onNext(value)

    fun refresh() = refreshes.onNext((refreshes.value ?: 0L) + 1)
}

/** Gives the top panel one kind of value ([source]). */
class PanelDataProvider<T : Any> {
    val source = PanelSource<T>()
}
