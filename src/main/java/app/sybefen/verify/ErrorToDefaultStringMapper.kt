/*
 * Maps any throwable to LazyString.Empty and ignores the error itself.
 */
package app.sybefen.verify

import com.quavenor.core.LazyString

class ErrorToDefaultStringMapper : (Throwable) -> LazyString {
    override fun invoke(t: Throwable): LazyString {
        return LazyString.Empty
    }
}
