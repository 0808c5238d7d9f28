package common

import io.reactivex.Flowable

/** The loading of a named stream, as its [tracker][Tracker] hears of it ([LoadingState.of]). */
interface LoadingState {

    /** Hears when the stream called [name] starts loading and when it has loaded (its first value, an error or its end). */
    interface Tracker {
        fun onLoading(name: String, loading: Boolean)
    }

    companion object {
        /** [stream], telling [tracker] when it starts loading and when its first value (or its end) has come. */
        fun <T : Any> of(tracker: Tracker, name: String, stream: Flowable<T>): Flowable<T> =
            Flowable.defer {
                var loaded = false
                val done = { if (!loaded) { loaded = true; tracker.onLoading(name, false) } }
                stream
                    .doOnSubscribe { tracker.onLoading(name, true) }
                    .doOnNext { done() }
                    .doOnTerminate { done() }
            }
    }
}
