/*
 * Reads the current verification info from VerifyAuthRepository and turns it into analytics
 * parameters. buildAnalyticsParams puts a page name, taken from the type of authInfo, and a
 * numeric method code into a Gson JsonObject. currentInfo blocks on the repository's Single each
 * time it is read and does not cache the result.
 */
package app.sybefen.verify

import com.google.gson.JsonObject
import com.quavenor.core.manager.model.ChangePasswordAuthInfo
import com.quavenor.core.manager.model.CheckSocialAuthInfo
import com.quavenor.core.manager.model.EndTrialAuthInfo
import com.quavenor.core.manager.model.LoginAuthInfo
import com.quavenor.core.manager.model.RecoveryAuthInfo
import com.quavenor.core.manager.model.RegisterAuthInfo
import com.quavenor.core.manager.model.SocialAuthInfo
import com.quavenor.core.manager.model.VerifyInfo
import com.quavenor.core.microservices.auth.response.VerifyMethod
import com.quavenor.welcome.sybefen.VerifyAuthRepository

class VerifyInfoProvider(val repository: VerifyAuthRepository) {

    companion object {
        @JvmStatic
        fun buildAnalyticsParams(info: VerifyInfo): JsonObject {
            val config = JsonObject()
            // Login and social-check flows share "login", while trial-end, register and social
            // flows report "register". An unlisted auth type gives an empty string.
            config.addProperty(
                "page",
                when (info.authInfo) {
                    is LoginAuthInfo, is CheckSocialAuthInfo -> "login"
                    is EndTrialAuthInfo, is RegisterAuthInfo, is SocialAuthInfo -> "register"
                    is RecoveryAuthInfo -> "recovery"
                    is ChangePasswordAuthInfo -> "change_password"
                    else -> ""
                },
            )
            config.addProperty(
                "method_2FA",
                when (info.method) {
                    // Example: an SMS VerifyInfo with LoginAuthInfo yields page "login" and
                    // method_2FA 3. An unlisted method yields -1.
                    VerifyMethod.SMS -> 3
                    VerifyMethod.EMAIL -> 2
                    VerifyMethod.PUSH -> 1
                    else -> -1
                },
            )
            return config
        }
    }

    /**
     * blockingGet waits on the calling thread and rethrows if the Single fails.
     */
    val currentInfo: VerifyInfo
        get() = repository.currentVerifyInfo().blockingGet()

}
