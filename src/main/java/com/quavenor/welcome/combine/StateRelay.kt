package com.quavenor.welcome.combine

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import org.reactivestreams.Subscriber

/** A state of the sign-up and login screen as a stream: the last value [emit]ted and what follows. */
class StateRelay<T : Any>(initial: T? = null) : Flowable<T>() {

    private val processor: BehaviorProcessor<T> =
        if (initial == null) BehaviorProcessor.create() else BehaviorProcessor.createDefault(initial)

    val value: T?
        get() = processor.value

    fun emit(value: T) {
        processor.onNext(value)
    }

    override fun subscribeActual(subscriber: Subscriber<in T>) {
        processor.subscribe(subscriber)
    }
}
