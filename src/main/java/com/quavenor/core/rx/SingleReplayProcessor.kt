package com.quavenor.core.rx

import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/**
 * A processor whose values are each delivered once: those that come while nobody listens wait in
 * [buffer] and go to the next subscriber; later ones go straight to the subscribers.
 */
class SingleReplayProcessor<T : Any>(private val buffer: ReplayBuffer<T>) : FlowableProcessor<T>() {

    private val processor: PublishProcessor<T> = PublishProcessor.create()

    @Synchronized
    override fun subscribeActual(subscriber: Subscriber<in T>) {
        processor.subscribe(subscriber)
        buffer.drain { processor.onNext(it) }
    }

    override fun onSubscribe(s: Subscription) = processor.onSubscribe(s)

    @Synchronized
    override fun onNext(t: T) {
        if (processor.hasSubscribers()) processor.onNext(t) else buffer.add(t)
    }

    override fun onError(t: Throwable) = processor.onError(t)

    override fun onComplete() = processor.onComplete()

    override fun hasSubscribers(): Boolean = processor.hasSubscribers()

    override fun hasThrowable(): Boolean = processor.hasThrowable()

    override fun hasComplete(): Boolean = processor.hasComplete()

    override fun getThrowable(): Throwable? = processor.throwable

    /** The values that wait for a subscriber, oldest first. */
    class ReplayBuffer<T> {
        private val items = ArrayDeque<T>()

        @Synchronized
        fun add(item: T) {
            items.addLast(item)
        }

        /** Hands every waiting value to [consumer] and forgets it. */
        fun drain(consumer: (T) -> Unit) {
            while (true) {
                val next = synchronized(this) { items.removeFirstOrNull() } ?: return
                consumer(next)
            }
        }
    }
}
