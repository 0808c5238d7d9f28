package auth

import authresult.AuthResult
import authresult.GenericError
import com.quavenor.core.LazyString

/** Turns a failed auth request into the result shown to the user. */
object Errors {
    /** The failure as a [GenericError] carrying its message. */
    @JvmStatic
    fun absMapper(error: Throwable): AuthResult = GenericError(LazyString.orNull(error.message), null, error.toString())
}
