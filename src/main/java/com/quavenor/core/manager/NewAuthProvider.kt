/*
 * Implements the AuthApi sign-in, sign-up, trial, social, password and phone or code verification
 * flows as RxJava Singles over the authRequests and kycRequests clients. Register, startTrial and
 * authBySocial first take a token from touchIdProvider and pass it into their request. Login-style
 * responses are turned into an AuthResult by mapLoginResponse, and code-check responses into a
 * VerifyResult by mapVerifyResponse. A SUCCESS login response is finished by sessionCompletable,
 * which runs the default provider's session step before emitting AuthSuccess. AuthLogger calls and
 * follow-up handlers run in doOnSuccess, so they never see a failed request.
 */
package com.quavenor.core.manager

import app.functions9.AdapterFunction
import auth.AuthApi
import auth.RegisterResponseMapper
import authrequests.AuthTermsMapper
import authresult.AuthMessageState
import authresult.AuthResult
import authresult.AuthSuccess
import authresult.AuthUnknownState
import authresult.ErrorState
import authresult.GenericError
import authresult.NotRegistered
import authresult.OptionalResult
import authresult.RequestsLimitExceeded
import authresult.VerifyResult
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import com.quavenor.core.LazyString
import com.quavenor.core.data.config.ApiConfig
import com.quavenor.core.data.prefs.CrossLogoutUserPrefs
import com.quavenor.core.manager.model.ChangePasswordAuthInfo
import com.quavenor.core.manager.model.CheckSocialAuthInfo
import com.quavenor.core.manager.model.EndTrialAuthInfo
import com.quavenor.core.manager.model.EndTrialBySocialAuthInfo
import com.quavenor.core.manager.model.LoginAuthInfo
import com.quavenor.core.manager.model.RecoveryAuthInfo
import com.quavenor.core.manager.model.RegisterAuthInfo
import com.quavenor.core.manager.model.SocialAuthInfo
import com.quavenor.core.manager.model.TrialAuthInfo
import com.quavenor.core.manager.model.VerifyInfo
import com.quavenor.core.microservices.auth.response.AuthCode
import com.quavenor.core.microservices.auth.response.LoginResponseV2
import com.quavenor.core.microservices.auth.response.VerifyMethod
import com.quavenor.core.microservices.auth.response.VerifyResponse
import com.quavenor.core.microservices.auth.response.VerifyType
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import kyc.KycRequests
import touchid.TouchIdProvider

class NewAuthProvider(
    val kycRequests: KycRequests,
    val apiConfig: ApiConfig,
    private val touchIdProvider: TouchIdProvider,
    val authRequests: AuthTermsMapper
) : AuthApi {

    companion object {
        /**
         * Shared by getPhoneCountry, requestCountryInfo, confirmCode, checkPhone,
         * requestEmailVerification and handleVerifyResponse, so every code-check flow maps
         * AuthCode the same way. SUCCESS keeps only the ttl, VERIFY keeps message and ttl, and
         * every other code becomes an ErrorState.
         */
        private fun VerifyResponse.mapVerifyResponse(): VerifyResult =
            when (code) {
                AuthCode.SUCCESS -> OptionalResult(ttl)
                AuthCode.VERIFY -> AuthMessageState(message, ttl)
                // the flag marks a bad or expired token
                else -> ErrorState(message, ttl, code in listOf(AuthCode.BAD_TOKEN, AuthCode.TOKEN_EXPIRED))
            }

        /**
         * The outcome that a code check's [response] gives: SUCCESS passes, VERIFY asks for the
         * code (with its ttl), the known rejection codes give a [GenericError] and any other code
         * an [AuthUnknownState].
         */
        fun toAuthResult(response: VerifyResponse): AuthResult =
            when (response.code) {
                AuthCode.SUCCESS -> AuthSuccess
                AuthCode.VERIFY -> AuthMessageState(response.message, response.ttl)
                AuthCode.INVALID_CREDENTIALS,
                AuthCode.INVALID_IDENTIFIER,
                AuthCode.INVALID_EMAIL,
                AuthCode.INVALID_PHONE -> GenericError(response.message, response.code.value)
                // Unlike the GenericError branch above, the message and code value are wrapped
                // with LazyString.orNull before they are passed in.
                AuthCode.REQUESTS_LIMIT_EXCEEDED ->
                    RequestsLimitExceeded(LazyString.orNull(response.message), LazyString.orNull(response.code.value))
                else -> AuthUnknownState(
                    response.message,
                    response.code.value,
                    "${response.message} ${response.code.value}"
                )
            }
    }

    /** The same as the companion's [NewAuthProvider.Companion.toAuthResult]. */
    fun toAuthResult(response: VerifyResponse): AuthResult = Companion.toAuthResult(response)

    /** The verification result that a verify [response] gives, as the code requests map it. */
    fun handleVerifyResponse(response: VerifyResponse): VerifyResult = response.mapVerifyResponse()

    /**
     * The switch table over [AuthCode] ordinals for phone confirmation results: 1 for SUCCESS, 3
     * for VERIFY (still pending), 2 for every other code (a failure).
     */
    object AuthCodeMapping {
        @JvmField
        val `$SwitchMap$com$quavenor$core$microservices$auth$response$AuthCode`: IntArray =
            IntArray(AuthCode.values().size) { 2 }.also {
                it[AuthCode.SUCCESS.ordinal] = 1
                it[AuthCode.VERIFY.ordinal] = 3
            }
    }

    override fun isLoggedIn(): Boolean {
        return true
    }

    /** Whether a user is signed in, now and after each change of the stored auth state. */
    fun authStateStream(): io.reactivex.Flowable<Boolean> =
        session.AuthStateNotifier.observeChanges().startWith(Unit).map { isLoggedIn() }

    override fun getPhoneCountry(): Single<VerifyResult> {
        // Single.fromCallable with flatMap defers the kycRequests call until subscription, so each
        // subscriber triggers its own request.
        return Single.fromCallable { Unit }
            .flatMap { kycRequests.getPhoneCountry() }
            .doOnSuccess {
                // This logs the raw VerifyResponse, before it is mapped to a VerifyResult.
                AuthLogger.phoneCountryReceived(it)
            }
            .map { it.mapVerifyResponse() }
    }

    override fun startTrial(
        authInfo: TrialAuthInfo
    ): SingleDoOnSuccess<*> {
        // The touch-ID token, which may be null, is passed into the trial request unchanged.
        val trialRequest: (String?) -> Single<LoginResponseV2> = { token ->
            authRequests.startTrial(authInfo, token)
        }

        return touchIdProvider.token()
            .flatMap { trialRequest(it) }
            .flatMap { mapLoginResponse(it) }
            .doOnSuccess {
                AuthLogger.trialFinished(it)
                // The trial account's registration is kept and sent as "registration" with is_trial (first-commit kind).
                app.functions3.ResultActionFunction(7).invoke(it)
            } as SingleDoOnSuccess<*>
    }

    override fun requestCountryInfo(phone: String?): Single<VerifyResult> {
        // A null phone switches to requesting an email verification code. Otherwise the phone
        // lookup is mapped and its VerifyResult is handed to kycRequests for the country step.
        val countryByEmail = if (phone == null) {
            requestEmailVerification()
        } else {
            authRequests.requestCountryInfo(phone, null)
                .map { it.mapVerifyResponse() }
                .flatMap { kycRequests.requestCountryInfo(it) }
        }
        // The prefs object is read when this method is called, not at subscription. The logged-out
        // flag is cleared only when the request succeeds.
        val forCurrentUser = CrossLogoutUserPrefs.getForCurrentUser()
        return countryByEmail
            .doOnSuccess {
                forCurrentUser.setLoggedOut(false)
            }
    }

    override fun sendCode(code: String, needVoice: Boolean): Single<Unit> {
        // The request is deferred until subscription, and the value that kycRequests.sendCode
        // emits, not the raw code argument, is what authRequests sends.
        return Single.fromCallable { Unit }
            .flatMap { kycRequests.sendCode(code) }
            .flatMap {
                authRequests.sendCode(
                    code = it,
                    needVoice = needVoice
                )
            }
    }

    override fun requestVerification(method: VerifyMethod, resend: Boolean): Single<Unit> {
        // This is built at call time, and the emitted value is passed into authRequests.loginFlow.
        return authRequests.requestVerification(
            method = method,
            resend = resend
        )
            .flatMap { authRequests.loginFlow(it) }
    }

    override fun confirmCode(code: String): Single<VerifyResult> {
        return Single.fromCallable { Unit }
            .flatMap { authRequests.confirmCode(code = code, stagedToken = null) }
            .onErrorReturn { VerifyResponse(AuthCode.INVALID_CODE, it.message, 0L) }
            .map { it.mapVerifyResponse() }
    }

    @Suppress("UNCHECKED_CAST")
    override fun register(authInfo: RegisterAuthInfo, onTouchId: (() -> Unit)?): Single<AuthResult> {
        // As in startTrial, the touch-ID token, which may be null, goes into the request.
        val registerRequest: (String?) -> Single<LoginResponseV2> = { token ->
            authRequests.register(authInfo, token)
        }

        return touchIdProvider.token()
            .flatMap { registerRequest(it) }
            .flatMap(AdapterFunction(RegisterResponseMapper(this, authInfo) { onTouchId?.invoke() } as (Any?) -> Any?, 5) as io.reactivex.functions.Function<LoginResponseV2, Single<AuthResult>>)
            .doOnSuccess {
                AuthLogger.registerFinished(it)
                // The sign-up's auth type and flags are kept and "registration" is sent (first-commit kind).
                app.functions9.LambdaDispatcher(authInfo, 7).invoke(it)
            }
    }

    override fun login(authInfo: LoginAuthInfo): Single<AuthResult> {
        // Unlike register, no touch-ID token is fetched. The stagedToken comes from the caller's
        // LoginAuthInfo.
        return authRequests.login(
            identifier = authInfo.identifier,
            password = authInfo.password,
            stagedToken = authInfo.stagedToken
        )
            .flatMap { auth.LoginResultMapper(0, authInfo, this)(it) as Single<AuthResult> }
            .doOnSuccess {
                AuthLogger.loginFinished(it)
                // The login's auth type is kept and the system event "login" sent with the server's host (first-commit kind).
                app.dispatch2.CapturingFunction1(authInfo, 6).invoke(it)
            }
    }

    override fun endTrial(authInfo: EndTrialAuthInfo): SingleDoOnSuccess<*> {
        // The terms list is fixed here to the two strings shown, whatever the caller passes.
        return authRequests.endTrial(
            terms = arrayOf("terms", "privacy policy"),
            firstName = authInfo.firstName,
            lastName = authInfo.lastName,
            password = authInfo.password,
            phone = authInfo.phone
        )
            .flatMap { mapLoginResponse(it) }
            .doOnSuccess {
                AuthLogger.endTrialFinished(it)
            } as SingleDoOnSuccess<*>
    }

    override fun endTrialBySocial(authInfo: EndTrialBySocialAuthInfo): SingleDoOnSuccess<*> {
        // This is the same as endTrial but without a password, for accounts that signed in through
        // a social network.
        return authRequests.endTrialBySocial(
            firstName = authInfo.firstName,
            lastName = authInfo.lastName,
            phone = authInfo.phone,
            terms = arrayOf("terms", "privacy policy")
        )
            .flatMap { mapLoginResponse(it) }
            .doOnSuccess {
                AuthLogger.endTrialFinished(it)
            } as SingleDoOnSuccess<*>
    }

    override fun recoverPassword(authInfo: RecoveryAuthInfo): Single<AuthResult> {
        // No logging or follow-up handler runs here. The response is mapped exactly like a login
        // response.
        return authRequests.recoverPassword(authInfo.email)
            .flatMap { mapLoginResponse(it) }
    }

    override fun authBySocial(authInfo: SocialAuthInfo): Single<AuthResult> {
        val socialRequest: (String?) -> Single<LoginResponseV2> = { token ->
            authRequests.authBySocial(authInfo, token)
        }

        // The same token-first shape as register and startTrial is used.
        return touchIdProvider.token()
            .flatMap { socialRequest(it) }
            .flatMap { mapLoginResponse(it) }
            .doOnSuccess {
                AuthLogger.socialAuthFinished(it)
                // The social network is kept as the auth type and "registration" is sent with it (first-commit kind).
                app.functions3.DispatchFunction(authInfo, 6).invoke(it)
            }
    }

    override fun checkSocialAuth(authInfo: CheckSocialAuthInfo): Single<AuthResult> {
        // The stagedToken from the earlier social step links this check to it.
        return authRequests.checkSocialAuth(
            stagedToken = authInfo.stagedToken,
            email = authInfo.email,
            phone = authInfo.phone
        )
            .flatMap { mapLoginResponse(it) }
            .doOnSuccess {
                AuthLogger.socialCheckFinished(it)
                // The social network is kept as the auth type, and the auth state's listeners are told (first-commit kind).
                app.callbacks3.ContextBoundFunction(authInfo, 6).invoke(it)
            }
    }

    override fun changePassword(
        authInfo: ChangePasswordAuthInfo
    ): Single<AuthResult> {
        // The request is deferred until subscription, the same as in sendCode and getPhoneCountry.
        return Single.fromCallable { Unit }
            .flatMap { authRequests.changePassword(authInfo) }
            .flatMap { mapLoginResponse(it) }
    }

    override fun verify(verifyInfo: VerifyInfo): Single<AuthResult> {
        // The verify type is derived from the stored auth info together with the chosen method.
        val verifyType = verifyInfo.authInfo.toVerifyType(verifyInfo.method)

        return authRequests.verify(verifyType, verifyInfo.code, verifyInfo.method, verifyInfo.stagedToken)
            .doOnSuccess {
                // This logs the raw LoginResponseV2 before mapLoginResponse runs, so a SUCCESS is
                // logged even if the session step later fails.
                AuthLogger.verifyFinished(it)
            }
            .flatMap { mapLoginResponse(it) }
    }

    override fun getResendTimeout(): Int {
        return 5
    }

    private fun requestEmailVerification(): Single<VerifyResult> {
        // This is used by requestCountryInfo when no phone is given.
        return authRequests.requestCode(VerifyType.EMAIL)
            .map { it.mapVerifyResponse() }
    }

    /**
     * This turns a login-style response into an AuthResult. Compared with toAuthResult, it also
     * treats the duplicate and PASSWORD_TOO_SHORT codes as GenericError and NOT_REGISTERED as its
     * own result, and SUCCESS becomes AuthSuccess only after sessionCompletable completes.
     */
    fun mapLoginResponse(response: LoginResponseV2): Single<AuthResult> {
        return when (response.code) {
            // Only SUCCESS does further work. Every other branch wraps its result in Single.just.
            AuthCode.SUCCESS -> sessionCompletable()

            AuthCode.INVALID_CREDENTIALS,
            AuthCode.DUPLICATE_EMAIL,
            AuthCode.DUPLICATE_PHONE,
            AuthCode.DUPLICATE_SOCIAL_ACCOUNT,
            AuthCode.PASSWORD_TOO_SHORT,
            AuthCode.INVALID_IDENTIFIER,
            AuthCode.INVALID_EMAIL,
            AuthCode.INVALID_PHONE ->
                Single.just(GenericError(response.message, response.code.value))
            // This has the same LazyString wrapping as the matching branch in toAuthResult.
            AuthCode.REQUESTS_LIMIT_EXCEEDED ->
                Single.just(
                    RequestsLimitExceeded(
                        LazyString.orNull(response.message),
                        LazyString.orNull(response.code.value)
                    )
                )
            // NOT_REGISTERED gets its own result type, so callers can tell an unknown account
            // apart from bad credentials.
            AuthCode.NOT_REGISTERED ->
                Single.just(
                    NotRegistered(
                        LazyString.orNull(response.message),
                        LazyString.orNull(response.code.value)
                    )
                )

            else -> Single.just(
                AuthUnknownState(
                    response.message,
                    response.code.value,
                    "${response.message} ${response.code.value}"
                )
            )
        }
    }

    override fun checkPhone(phone: PhoneNumber): Single<VerifyResult> {
        // The country code and national number are joined with no separator, so country code 1
        // with national number 5550100 gives "15550100".
        return authRequests.checkPhone("${phone.countryCode}${phone.nationalNumber}")
            .doOnSuccess {
                // This logs the raw response before mapping, as getPhoneCountry does.
                AuthLogger.checkPhoneFinished(it)
            }
            .map { it.mapVerifyResponse() }
    }

    fun sessionCompletable(): Single<AuthResult> {
        // The default provider is read at subscription time, not when this method is called.
        return Single.fromCallable { AuthProvider.DefaultAuthProvider }
            .flatMapCompletable {
                // If it is logged in, its loginFlow(null) runs and the emitted value is discarded.
                // Otherwise its own sessionCompletable runs. Either way, completion is mapped to
                // AuthSuccess, and an error reaches the subscriber unchanged.
                if (it.isLoggedIn()) {
                    it.loginFlow(null)
                        .ignoreElement()
                } else {
                    it.sessionCompletable()
                }
            }
            .toSingle { AuthSuccess }
    }
}
