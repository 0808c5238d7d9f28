package mappers

import providers.InstanceProvider
import session.UserSessionRepository

/**
 * Hands out what its [source] module stands for: kind 1 (the app module) the user's sessions
 * repository; any other kind what the source provider hands out.
 */
class ValueMapper<T>(
    val source: Any,
    val kind: Int,
) : InstanceProvider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = (when (kind) {
        1 -> UserSessionRepository()
        else -> (source as javax.inject.Provider<*>).get()
    }) as T
}
