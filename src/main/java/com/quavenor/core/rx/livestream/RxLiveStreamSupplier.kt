package com.quavenor.core.rx.livestream

import android.util.Log
import io.reactivex.Flowable

/**
 * One named stream shared by all its subscribers: the source is subscribed while anyone listens,
 * and a new subscriber first gets the latest item. Subscribing and failures are logged under [TAG].
 */
open class RxLiveStreamSupplier<T>(val name: String, source: Flowable<T>) {

    private val shared: Flowable<T> = source
        .doOnSubscribe { Log.d(TAG, "$name: Subscribing") }
        .doOnError { Log.w(TAG, "$name: Failed", it) }
        .replay(1)
        .refCount()

    /** The shared stream. */
    fun stream(): Flowable<T> = shared

    companion object {
        const val TAG = "RxLiveStreamSupplier"

        @JvmStatic
        fun <T> simple(name: String, stream: Flowable<T>): RxLiveStreamSupplier<T> = RxLiveStreamSupplier(name, stream)
    }
}
