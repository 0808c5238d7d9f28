package authflow

import authresult.ErrorState
import authresult.OptionalResult
import com.quavenor.core.microservices.auth.response.AuthCode
import com.quavenor.core.microservices.auth.response.LoginResponseV2

/**
 * Steps of the sign-in flow that map the server's answers; [kind] picks the body and [target] is
 * what the step belongs to (the auth provider). Kind 10 turns the answer to authorizing with a
 * verified token into the verification's result: passed on SUCCESS, otherwise refused with the
 * server's message (the token counts as invalid for BAD_TOKEN and TOKEN_EXPIRED).
 */
class AuthFlowFunction(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        10 -> {
            val response = p1 as LoginResponseV2
            if (response.code() == AuthCode.SUCCESS) {
                OptionalResult(0)
            } else {
                ErrorState(
                    response.message(),
                    0,
                    response.code() == AuthCode.BAD_TOKEN || response.code() == AuthCode.TOKEN_EXPIRED
                )
            }
        }
        else -> throw IllegalStateException("No auth flow step of kind $kind")
    }
}
