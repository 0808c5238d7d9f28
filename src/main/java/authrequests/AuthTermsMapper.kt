package authrequests

import com.quavenor.core.data.requests.ApiRequests
import com.quavenor.core.data.requests.RequestBuilder
import com.quavenor.core.manager.model.ChangePasswordAuthInfo
import com.quavenor.core.manager.model.RegisterAuthInfo
import com.quavenor.core.manager.model.SocialAuthInfo
import com.quavenor.core.manager.model.TrialAuthInfo
import com.quavenor.core.microservices.core.register.SocialTypeId
import com.quavenor.core.microservices.auth.response.AuthCode
import com.quavenor.core.microservices.auth.response.LoginResponseV2
import com.quavenor.core.microservices.auth.response.VerifyMethod
import com.quavenor.core.microservices.auth.response.VerifyResponse
import com.quavenor.core.microservices.auth.response.VerifyType
import io.reactivex.Single

/**
 * The requests of the sign-in service (log in, register, trial accounts, codes and passwords), each
 * sent to the server through [ApiRequests]. A sign-in answers with a [LoginResponseV2], a code or
 * a check with a [VerifyResponse]; [token] arguments are the device's sign-in token, null when it
 * has none.
 */
class AuthTermsMapper {

    private fun <T> auth(type: Class<T>, name: String): RequestBuilder<T> =
        ApiRequests.request(type, name).microservice(MICROSERVICE)

    fun login(identifier: String, password: String, stagedToken: String?): Single<LoginResponseV2> =
        auth(LoginResponseV2::class.java, "login")
            .param(identifier, "identifier")
            .param(password, "password")
            .param(stagedToken, "staged_token")
            .build()
            // An accepted login's token is the session's id, which the logout and the session's state read.
            .doOnSuccess { if (it.code == AuthCode.SUCCESS) com.quavenor.core.connect.http.HttpClient.globalSessionId = it.token }

    fun register(authInfo: RegisterAuthInfo, token: String?): Single<LoginResponseV2> =
        auth(LoginResponseV2::class.java, "register")
            .param(authInfo.login, "identifier")
            .param(authInfo.password, "password")
            .param(authInfo.phone, "phone")
            .param(authInfo.countryId, "country_id")
            .param(token, "token")
            .build()

    /**
     * Signs a new user up with [identifier] and [password], the [terms] accepted, in the country
     * [countryId] and the language [locale]; the names and the [promocode] go when given.
     */
    fun register(
        terms: Array<String>,
        identifier: String,
        password: String,
        firstName: String?,
        lastName: String?,
        name: String?,
        countryId: Long?,
        locale: String?,
        promocode: String?,
    ): Single<LoginResponseV2> =
        auth(LoginResponseV2::class.java, "register")
            .param(terms.toList(), "accepted")
            .param(identifier, "identifier")
            .param(password, "password")
            .param(firstName, "first_name")
            .param(lastName, "last_name")
            .param(name, "name")
            .param(countryId, "country_id")
            .param(locale, "locale")
            .param(promocode, "promocode")
            .build()

    fun startTrial(authInfo: TrialAuthInfo, token: String?): Single<LoginResponseV2> =
        auth(LoginResponseV2::class.java, "start-trial")
            .param(authInfo.countryId, "country_id")
            .param(token, "token")
            .build()

    fun endTrial(
        terms: Array<String>,
        firstName: String?,
        lastName: String?,
        password: String,
        phone: String?,
    ): Single<LoginResponseV2> =
        auth(LoginResponseV2::class.java, "end-trial")
            .param(terms.toList(), "accepted")
            .param(firstName, "first_name")
            .param(lastName, "last_name")
            .param(password, "password")
            .param(phone, "phone")
            .build()

    /**
     * Keeps the trial account of the user [id] as a full one signed in with [email] and [password]
     * (null when the user set none), with the [terms] accepted.
     */
    fun build(terms: Array<String>, id: Long?, email: String?, password: String?): Single<LoginResponseV2> =
        auth(LoginResponseV2::class.java, "end-trial-by-email")
            .param(terms.toList(), "accepted")
            .param(id, "user_id")
            .param(email, "email")
            .param(password, "password")
            .build()

    fun endTrialBySocial(
        firstName: String?,
        lastName: String?,
        phone: String?,
        terms: Array<String>,
    ): Single<LoginResponseV2> =
        auth(LoginResponseV2::class.java, "end-trial-by-social")
            .param(firstName, "first_name")
            .param(lastName, "last_name")
            .param(phone, "phone")
            .param(terms.toList(), "accepted")
            .build()

    fun recoverPassword(email: String): Single<LoginResponseV2> =
        auth(LoginResponseV2::class.java, "recover-password")
            .param(email, "email")
            .build()

    fun authBySocial(authInfo: SocialAuthInfo, token: String?): Single<LoginResponseV2> =
        auth(LoginResponseV2::class.java, "auth-by-social")
            .param(authInfo.socialTypeId, "social_type_id")
            .param(authInfo.userSocialId, "user_social_id")
            .param(authInfo.appKey, "app_key")
            .param(authInfo.accessToken, "access_token")
            .param(authInfo.firstName, "first_name")
            .param(authInfo.lastName, "last_name")
            .param(token, "token")
            .build()

    /**
     * Signs in with a social network's account: the network ([provider]) and its [token], the
     * user's [email] and id there ([userId]), when the token expires ([expiresAt]), the terms the
     * user [accepted], the name when known and the id of the device's touch sign-in ([touchId]).
     */
    fun socialAuth(
        accepted: Array<String>,
        firstName: String? = null,
        lastName: String? = null,
        provider: SocialTypeId,
        token: String?,
        email: String?,
        expiresAt: Long?,
        userId: String,
        touchId: String?,
    ): Single<LoginResponseV2> =
        auth(LoginResponseV2::class.java, "social-auth")
            .param(accepted.toList(), "accepted")
            .param(firstName, "first_name")
            .param(lastName, "last_name")
            .param(provider, "social_type_id")
            .param(token, "token")
            .param(email, "email")
            .param(expiresAt, "expires_at")
            .param(userId, "user_social_id")
            .param(touchId, "touch_id")
            .build()

    fun checkSocialAuth(stagedToken: String?, email: String?, phone: String?): Single<LoginResponseV2> =
        auth(LoginResponseV2::class.java, "check-social-auth")
            .param(stagedToken, "staged_token")
            .param(email, "email")
            .param(phone, "phone")
            .build()

    fun changePassword(authInfo: ChangePasswordAuthInfo): Single<LoginResponseV2> =
        changePassword(authInfo.oldPassword, authInfo.newPassword, authInfo.token)

    /** Changes the password from [oldPassword] to [newPassword]; [token] confirms it when a code was asked for. */
    fun changePassword(oldPassword: String, newPassword: String, token: String?): Single<LoginResponseV2> =
        auth(LoginResponseV2::class.java, "change-password")
            .param(oldPassword, "old_password")
            .param(newPassword, "new_password")
            .param(token, "token")
            .build()

    /** Signs in with the [code] sent by [method] (null: the method the server chose) for a check of [verifyType]. */
    fun verify(verifyType: VerifyType, code: String?, method: VerifyMethod? = null, stagedToken: String? = null): Single<LoginResponseV2> =
        auth(LoginResponseV2::class.java, "verify")
            .param(verifyType, "type")
            .param(code, "code")
            .param(method, "method")
            .param(stagedToken, "staged_token")
            .apply { isCacheable = false }
            .build()

    /**
     * The code check of the sign-in under way ([token], of the check [verifyType]): without a
     * [code] it asks for one by [method] (null: the method the server chose); with one it checks it.
     * The answer's token goes on with the check.
     */
    fun verifyStaged(verifyType: VerifyType, token: String?, method: VerifyMethod?, code: String?): Single<VerifyResponse> =
        auth(VerifyResponse::class.java, "verify")
            .param(verifyType, "type")
            .param(token, "staged_token")
            .param(method, "method")
            .param(code, "code")
            .build()

    /**
     * Authorizes the device with the [token] that a passed verification gave; [logIn] also opens
     * the user's session with it.
     */
    fun authorize(token: String, logIn: Boolean): Single<LoginResponseV2> =
        auth(LoginResponseV2::class.java, "authorize")
            .param(token, "token")
            .param(logIn, "login")
            .build()

    /** Sends a code for a check of [verifyType]. */
    fun requestCode(verifyType: VerifyType): Single<VerifyResponse> =
        auth(VerifyResponse::class.java, "request-code")
            .param(verifyType, "type")
            .build()

    /** Asks for a code by [method]; [resend] when one was sent before. */
    fun requestVerification(method: VerifyMethod, resend: Boolean): Single<VerifyResponse> =
        auth(VerifyResponse::class.java, "request-verification")
            .param(method, "method")
            .param(resend, "resend")
            .apply { isCacheable = false }
            .build()

    /** Asks for a code of the check [type] (the second factor of a sign-in) for the sign-in under way, [token]. */
    fun requestVerification(type: VerifyType, token: String?): Single<VerifyResponse> =
        auth(VerifyResponse::class.java, "request-verification")
            .param(type, "type")
            .param(token, "staged_token")
            .build()

    /**
     * Goes on with the sign-in once a code was asked for: fails with the server's message unless
     * it answered [AuthCode.SUCCESS] or [AuthCode.VERIFY].
     */
    fun loginFlow(response: VerifyResponse): Single<Unit> =
        if (response.code == AuthCode.SUCCESS || response.code == AuthCode.VERIFY) {
            Single.just(Unit)
        } else {
            Single.error(IllegalStateException(response.message ?: response.code.toString()))
        }

    /** Checks the [code] the user typed. */
    fun confirmCode(code: String, stagedToken: String?): Single<VerifyResponse> =
        auth(VerifyResponse::class.java, "confirm-code")
            .param(code, "code")
            .param(stagedToken, "staged_token")
            .build()

    /** Asks the server to send the code for [code]; by a voice call when [needVoice]. */
    fun sendCode(code: String, needVoice: Boolean): Single<Unit> =
        auth(Any::class.java, "send-code")
            .param(code, "code")
            .param(needVoice, "voice")
            .build()
            .map { Unit }

    /** The country that [phone] belongs to, for a check of it. */
    fun requestCountryInfo(phone: String, stagedToken: String?): Single<VerifyResponse> =
        auth(VerifyResponse::class.java, "request-country-info")
            .param(phone, "phone")
            .param(stagedToken, "staged_token")
            .build()

    /** Whether [phone] (country code and number, no separator) can be used. */
    fun checkPhone(phone: String): Single<VerifyResponse> =
        auth(VerifyResponse::class.java, "check-phone")
            .param(phone, "phone")
            .build()

    /** Exchanges the [idToken] of a Google sign-in for the app's access token. */
    fun exchangeGoogleToken(idToken: String?): Single<com.quavenor.core.microservices.auth.response.AccessTokenResponse> =
        auth(com.quavenor.core.microservices.auth.response.AccessTokenResponse::class.java, "exchange-google-token")
            .param(idToken, "id_token")
            .build()

    companion object {
        private const val MICROSERVICE = "auth"
    }
}
