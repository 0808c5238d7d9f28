package auth

import com.quavenor.core.CoreServices
import io.reactivex.Flowable

/** Holder of the named live requests ([Request2]) that the providers build. */
object QualifierConstants {

    /**
     * A named live request: the loader's stream, made for a key and made again on each signal of
     * the updates; the latest value is shared by all subscribers. The last int argument is the
     * flags word the callers pass; no flag changes how the request runs here.
     */
    object Request2 {

        /**
         * The request [name]: [loader] run on [key] (on each value of [key] when it is a stream),
         * again on each signal of [updates] when given. [manager] is the request manager it goes
         * through.
         */
        @JvmStatic
        fun create(manager: Any?, name: String, loader: (Any?) -> Any?, key: Any?, updates: Any?, flags: Int): Flowable<Any> {
            val loads: Flowable<Any> = when (key) {
                is Flowable<*> -> key.switchMap { asStream(loader(it)) }
                else -> Flowable.defer { asStream(loader(key)) }
            }
            val restarts: Flowable<Any> = when (updates) {
                is Flowable<*> -> updates.map { Unit as Any }.startWith(Unit)
                else -> Flowable.just(Unit as Any)
            }
            return restarts
                .switchMap { loads }
                .replay(1)
                .refCount()
        }

        /**
         * The request [name] of the current account ([CoreServices.account]), given to [loader]
         * each time it is subscribed; [userId] and [balanceId] are the ids it is made for.
         */
        @JvmStatic
        fun request(manager: Any?, name: String, loader: (Any?) -> Any?, userId: Any?, balanceId: Any?, flags: Int): Flowable<Any> =
            Flowable.defer { asStream(loader(CoreServices.account())) }
                .replay(1)
                .refCount()

        /** [result] as a stream: streams, singles and maybes as they are, any other value once. */
        @Suppress("UNCHECKED_CAST")
        private fun asStream(result: Any?): Flowable<Any> = when (result) {
            is Flowable<*> -> result as Flowable<Any>
            is io.reactivex.Single<*> -> (result as io.reactivex.Single<Any>).toFlowable()
            is io.reactivex.Maybe<*> -> (result as io.reactivex.Maybe<Any>).toFlowable()
            is io.reactivex.Observable<*> -> (result as io.reactivex.Observable<Any>).toFlowable(io.reactivex.BackpressureStrategy.LATEST)
            null -> Flowable.empty()
            else -> Flowable.just(result)
        }
    }
}
