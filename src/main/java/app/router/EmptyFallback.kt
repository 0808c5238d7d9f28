/*
 * Turns any error into a fixed value: Currency.EMPTY for kind 0, otherwise an empty list.
 */
package app.router

import com.quavenor.core.microservices.configuration.response.Currency

class EmptyFallback(val kind: Int) : Function1<Throwable, Any?> {
    override fun invoke(it: Throwable): Any? = when (kind) {
        0 -> Currency.EMPTY
        else -> emptyList<Any>()
    }
}
