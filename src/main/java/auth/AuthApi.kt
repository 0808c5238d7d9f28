/*
 * Declares the authentication calls an implementation provides: credential and social sign-in,
 * registration, password recovery and change, phone and code verification, trial start and end,
 * and country lookup. Only the resend timeout and the logged-in check answer at once; every other
 * call hands back an RxJava Single. The three trial calls return the concrete SingleDoOnSuccess
 * operator class, so the outermost operator in an implementation's chain has to be doOnSuccess.
 */
package auth

import com.google.i18n.phonenumbers.Phonenumber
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
import com.quavenor.core.microservices.auth.response.VerifyMethod
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import model.AuthResult
import model.OptionalResult

interface AuthApi {

    fun getResendTimeout(): Int

    fun authBySocial(authInfo: SocialAuthInfo): Single<AuthResult>

    /**
     * Callers see only Single<*>, so they can rely on success or failure but not on the type of
     * the emitted value.
     */
    fun sendCode(code: String, new: Boolean): Single<*>

    fun login(authInfo: LoginAuthInfo): Single<AuthResult>

    fun verify(verifyInfo: VerifyInfo): Single<AuthResult>

    fun checkPhone(phone: Phonenumber.PhoneNumber): Single<OptionalResult>

    fun endTrial(authInfo: EndTrialAuthInfo): SingleDoOnSuccess<*>

    fun startTrial(authInfo: TrialAuthInfo): SingleDoOnSuccess<*>

    fun requestVerification(method: VerifyMethod, new: Boolean): Single<*>

    fun confirmCode(code: String): Single<OptionalResult>

    fun getPhoneCountry(): Single<OptionalResult>

    fun requestCountryInfo(url: String?): Single<OptionalResult>

    fun changePassword(authInfo: ChangePasswordAuthInfo): Single<AuthResult>

    fun checkSocialAuth(authInfo: CheckSocialAuthInfo): Single<AuthResult>

    fun endTrialBySocial(authInfo: EndTrialBySocialAuthInfo): SingleDoOnSuccess<*>

    fun recoverPassword(authInfo: RecoveryAuthInfo): Single<AuthResult>

    /**
     * AuthManager passes on the callback it is given.
     */
    fun register(authInfo: RegisterAuthInfo, dummy: (() -> Unit)?): Single<AuthResult>

    /**
     * Answered synchronously, so it can be checked without subscribing to anything.
     */
    fun isLoggedIn(): Boolean

}
