// Stand-in for androidx.lifecycle:lifecycle-reactivestreams' LiveDataReactiveStreams, LiveDataPublisher
// and toLiveData (not served here).
package androidx.lifecycle

import android.os.Handler
import android.os.Looper
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import java.util.concurrent.atomic.AtomicReference

/** Bridges between LiveData and Reactive Streams. */
object LiveDataReactiveStreams {
    /** A LiveData that subscribes to [publisher] while it is active and takes each item as its value. */
    @JvmStatic
    fun <T> fromPublisher(publisher: Publisher<T>): LiveData<T> = PublisherLiveData(publisher)

    /** A Publisher of [liveData]'s values while [lifecycle] is active, as its subscribers request them. */
    @JvmStatic
    fun <T> toPublisher(lifecycle: LifecycleOwner, liveData: LiveData<T>): Publisher<T> = LiveDataPublisher(lifecycle, liveData)
}

/** [LiveDataReactiveStreams.fromPublisher] of this publisher. */
fun <T> Publisher<T>.toLiveData(): LiveData<T> = LiveDataReactiveStreams.fromPublisher(this)

internal val mainHandler by lazy { Handler(Looper.getMainLooper()) }

private class PublisherLiveData<T>(private val publisher: Publisher<T>) : LiveData<T>() {
    private val subscriber = AtomicReference<LiveDataSubscriber?>()

    override fun onActive() {
        val s = LiveDataSubscriber()
        subscriber.set(s)
        publisher.subscribe(s)
    }

    override fun onInactive() {
        subscriber.getAndSet(null)?.cancel()
    }

    inner class LiveDataSubscriber : AtomicReference<Subscription?>(), Subscriber<T> {
        override fun onSubscribe(s: Subscription) {
            if (compareAndSet(null, s)) s.request(Long.MAX_VALUE) else s.cancel()
        }

        override fun onNext(item: T) = postValue(item)

        override fun onError(ex: Throwable) {
            subscriber.compareAndSet(this, null)
            mainHandler.post { throw RuntimeException("LiveData value was set to error", ex) }
        }

        override fun onComplete() {
            subscriber.compareAndSet(this, null)
        }

        fun cancel() {
            get()?.cancel()
        }
    }
}

/** Publishes a LiveData's values, observed with a lifecycle, to each subscriber on request. */
class LiveDataPublisher<T>(private val lifecycle: LifecycleOwner, private val liveData: LiveData<T>) : Publisher<T> {
    override fun subscribe(subscriber: Subscriber<in T>) {
        subscriber.onSubscribe(LiveDataSubscription(subscriber, lifecycle, liveData))
    }

    class LiveDataSubscription<T>(
        private val subscriber: Subscriber<in T>,
        private val lifecycle: LifecycleOwner,
        private val liveData: LiveData<T>,
    ) : Subscription, Observer<T?> {
        @Volatile private var canceled = false
        private var observing = false
        private var requested = 0L
        private var latest: T? = null
        private var hasLatest = false

        override fun onChanged(value: T?) {
            if (canceled) return
            if (requested > 0) {
                hasLatest = false
                latest = null
                subscriber.onNext(value)
                if (requested != Long.MAX_VALUE) requested--
            } else {
                hasLatest = true
                latest = value
            }
        }

        override fun request(n: Long) {
            if (canceled) return
            // The library runs this step through ArchTaskExecutor.executeOnMainThread, which runs
            // it at once when already on the main thread. This stub always posts it, so a request
            // made on the main thread takes effect only on a later turn of the looper.
            mainHandler.post {
                if (canceled) return@post
                if (n <= 0) {
                    canceled = true
                    if (observing) liveData.removeObserver(this)
                    subscriber.onError(IllegalArgumentException("Non-positive request"))
                    return@post
                }
                requested = if (requested + n < requested) Long.MAX_VALUE else requested + n
                if (!observing) {
                    observing = true
                    liveData.observe(lifecycle, this)
                } else if (hasLatest) {
                    onChanged(latest)
                }
            }
        }

        override fun cancel() {
            if (canceled) return
            canceled = true
            mainHandler.post { a(this) }
        }

        companion object {
            /** The cancel step on the main thread: stops observing and drops the held value. */
            @JvmStatic
            fun a(subscription: LiveDataSubscription<*>) {
                if (subscription.observing) subscription.removeSelf()
                subscription.observing = false
                subscription.latest = null
            }
        }

        private fun removeSelf() = liveData.removeObserver(this)
    }
}
