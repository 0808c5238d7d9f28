/*
 * A behavior processor that sends every signal through a serialized wrapper, so onNext, onError
 * and onComplete may come from several threads. Subscribers get the latest value as soon as they
 * subscribe.
 */
package com.quavenor.core.rx

import org.reactivestreams.Subscription
import io.reactivex.processors.BehaviorProcessor
import org.reactivestreams.Subscriber

class IQBehaviorProcessor<T : Any>(value: T?) : io.reactivex.processors.FlowableProcessor<T>() {

    /**
     * p holds the current value, and serialized is the thread-safe front that every signal and
     * subscription goes through.
     */
    private val p: BehaviorProcessor<T>
    private val serialized: io.reactivex.processors.FlowableProcessor<T>

    init {
        // A null start value gives an empty processor, so subscribers see nothing until the first
        // onNext.
        p = value?.let { BehaviorProcessor.createDefault(it) } ?: BehaviorProcessor.create()
        serialized = p.toSerialized()
    }

    /** The processor underneath, for reading its current value. */
    val processor: BehaviorProcessor<T>
        get() = p

    /** The same as [processor], under the name the deposit warnings read it by. */
    val subject: BehaviorProcessor<T>
        get() = p

    override fun subscribeActual(subscriber: Subscriber<in T>?) {
        // Subscribing through the wrapper still reaches p, which replays its current value first.
        serialized.subscribe(subscriber)
    }

    /**
     * offer skips the serializer and returns false without emitting if any subscriber has no
     * outstanding request.
     */
    fun tryOnNext(value: T): Boolean {
        return p.offer(value)
    }

    override fun onComplete() {
        serialized.onComplete()
    }

    override fun onError(t: Throwable?) {
        serialized.onError(t)
    }

    override fun onNext(value: T) {
        serialized.onNext(value)
    }

    /** Makes [value] the current value, told to the subscribers as [onNext] does. */
    fun setValue(value: T) = onNext(value)

    override fun onSubscribe(s: Subscription) {
        serialized.onSubscribe(s)
    }

    /**
     * These state queries go to the serialized wrapper, which reports the state of p.
     */
    override fun hasSubscribers(): Boolean = serialized.hasSubscribers()

    override fun hasThrowable(): Boolean = serialized.hasThrowable()

    override fun hasComplete(): Boolean = serialized.hasComplete()

    override fun getThrowable(): Throwable? = serialized.throwable

    companion object {
        fun <T : Any> create(): IQBehaviorProcessor<T> {
            return IQBehaviorProcessor(null)
        }

        fun <T : Any> create(value: T): IQBehaviorProcessor<T> {
            return IQBehaviorProcessor(value)
        }
    }
}
