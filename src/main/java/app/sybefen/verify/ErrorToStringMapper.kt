/*
 * Ignores the throwable. Id 0 yields LazyString.Empty and any other id a plain empty string.
 */
package app.sybefen.verify

import com.quavenor.core.LazyString

class ErrorToStringMapper(val id: Int) : (Throwable) -> Any {

    override fun invoke(t: Throwable): Any = when (id) {
        0 -> LazyString.Empty
        else -> ""
    }
}
