/*
 * Maps any error to IdentifierType.NOT_USED, ignoring the throwable itself.
 */
package app.lambdas

import com.quavenor.welcome.phone.IdentifierType

class ErrorToNotUsedMapper : (Throwable) -> IdentifierType {
    override fun invoke(t: Throwable) = IdentifierType.NOT_USED
}
