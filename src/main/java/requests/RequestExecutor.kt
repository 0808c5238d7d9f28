package requests

import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap

/**
 * Runs the actions of [Request]s: each kind of action (its class) runs through the handler that
 * was registered for it. An action with no handler fails its request.
 */
object RequestExecutor {
    private val handlers = ConcurrentHashMap<Class<*>, (Any) -> Single<*>>()

    /** Runs the actions of [type] through [handler] from now on. */
    @Suppress("UNCHECKED_CAST")
    fun <A : Any> register(type: Class<A>, handler: (A) -> Single<*>) {
        handlers[type] = handler as (Any) -> Single<*>
    }

    /** The answer to [action]: what its handler answers. */
    fun execute(action: Any): Single<*> {
        val handler = handlers[action.javaClass]
            ?: return Single.error<Any>(IllegalStateException("No handler for ${action.javaClass.name}"))
        return handler(action)
    }
}
