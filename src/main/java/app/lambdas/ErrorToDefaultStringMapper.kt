/*
 * Maps any error to the empty lazy string, ignoring the throwable.
 */
package app.lambdas

import com.quavenor.core.LazyString

class ErrorToDefaultStringMapper : (Throwable) -> Any {
    override fun invoke(t: Throwable): Any = LazyString.Defaults.EMPTY
}
