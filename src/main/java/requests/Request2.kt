package requests

import io.reactivex.Flowable

/**
 * A named live request: what [create]'s supplier gives (a stream) is subscribed at once and again
 * on each signal of the updates; the latest value is shared by all subscribers.
 */
object Request2 {

    /** The request [name]d, made through [manager]: [supplier]'s stream, restarted on each of [updates]. */
    @JvmStatic
    fun create(manager: Any?, name: String, supplier: () -> Any?, updates: Flowable<*>): Flowable<Any> =
        updates.map { Unit }
            .startWith(Unit)
            .switchMap {
                @Suppress("UNCHECKED_CAST")
                supplier() as Flowable<Any>
            }
            .replay(1)
            .refCount()
}
