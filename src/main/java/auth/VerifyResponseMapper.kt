/*
 * Maps a verify response to the next login step. A success either returns the session completable
 * or builds the result from the returned token. A request limit becomes a RequestsLimitError, and
 * any other code becomes a GenericError. The errors are wrapped in Single.just, so downstream
 * receives them as values, not as stream errors.
 */
package auth

import authresult.GenericError
import authresult.RequestsLimitError
import com.quavenor.core.manager.NewAuthProvider
import com.quavenor.core.manager.model.AuthInfo
import com.quavenor.core.microservices.auth.response.AuthCode
import com.quavenor.core.microservices.auth.response.LoginResponseV2
import com.quavenor.core.microservices.auth.response.VerifyResponse
import io.reactivex.Single
import textutil.Texts

class VerifyResponseMapper(
    val authProvider: NewAuthProvider,
    val loginResponse: LoginResponseV2,
    val authInfo: AuthInfo
) : Function1<Any, Any> {
    override operator fun invoke(p1: Any): Any {
        val result = p1 as VerifyResponse
        return when (result.code()) {
            AuthCode.SUCCESS -> {
                // A success whose token is null or empty returns the provider's session
                // completable instead of a Single.
                if (result.token().isNullOrEmpty()) {
                    authProvider.sessionCompletable()
                } else {
                    io.reactivex.internal.operators.single.SingleFromCallable(VerifyResponseSource(result, loginResponse, authInfo))
                }
            }
            AuthCode.REQUESTS_LIMIT_EXCEEDED -> {
                Single.just(RequestsLimitError(result.message(), result.code().value))
            }
            else -> {
                Single.just(
                    GenericError(
                        result.message(),
                        result.code().value,
                        Texts.concat(result.message(), " ", result.code().value)
                    )
                )
            }
        }
    }
}
