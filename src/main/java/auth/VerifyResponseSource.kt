package auth

import authresult.AuthResult
import authresult.VerifyRequiredResult
import com.quavenor.core.manager.model.AuthInfo
import com.quavenor.core.manager.model.LoginAuthInfo
import com.quavenor.core.manager.model.RegisterAuthInfo
import com.quavenor.core.microservices.auth.response.LoginResponseV2
import com.quavenor.core.microservices.auth.response.VerifyResponse
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

/**
 * The result of a passed code check that gave a [result] token: the sign-in of [authInfo] goes on
 * with that token, confirmed the way [loginResponse] asked for, until the code's ttl runs out.
 */
class VerifyResponseSource(
    val result: VerifyResponse,
    val loginResponse: LoginResponseV2,
    val authInfo: AuthInfo
) : Callable<AuthResult> {

    override fun call(): AuthResult {
        val method = loginResponse.verifyMethod()
        val identifier = when (authInfo) {
            is LoginAuthInfo -> authInfo.identifier
            is RegisterAuthInfo -> authInfo.login
            else -> null
        }
        return VerifyRequiredResult(
            method?.let { authInfo.toVerifyType(it).name },
            (authInfo as? RegisterAuthInfo)?.phone,
            null,
            result.token(),
            identifier,
            System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(result.ttl())
        )
    }
}
