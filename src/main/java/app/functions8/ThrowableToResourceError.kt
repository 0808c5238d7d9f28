/*
 * Maps any Throwable to a Resource.error that wraps the same throwable.
 */
package app.functions8

import com.quavenor.core.ui.Resource

class ThrowableToResourceError : Function1<Throwable, Any> {

    override fun invoke(throwable: Throwable) = Resource.error<Any>(throwable)
}
