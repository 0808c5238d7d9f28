package app.dispatch

import io.reactivex.Flowable
import io.reactivex.Scheduler
import java.util.concurrent.ConcurrentHashMap

/**
 * Streams shared under a name: the first asker's factory makes the stream, subscribed on one
 * scheduler and observed on another, and every later asker of the name shares it while anyone
 * listens (the latest value replayed).
 */
class NamedStreamCache {
    private val streams = ConcurrentHashMap<String, Flowable<Any?>>()

    /** The stream shared under [name]; [factory] (a function of no argument giving a Flowable) makes it on first use. */
    @Suppress("UNCHECKED_CAST")
    fun getOrCreate(name: String, factory: () -> Any?, subscribeOn: Scheduler, observeOn: Scheduler): Flowable<Any?> =
        streams.getOrPut(name) {
            (factory() as Flowable<Any?>)
                .subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .replay(1)
                .refCount()
        }
}
