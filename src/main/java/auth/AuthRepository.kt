/*
 * Implements AuthApi mostly by forwarding to NewAuthProvider, and adds side hooks around the
 * social-auth, login, check-social, register and verify flows. For four of these, the provider's
 * Single is layered so that a subscribe hook runs on subscription, a success hook runs on success
 * and an error hook runs on failure. Verify has only a subscribe hook, which marks a login or
 * registration start in SpeedAnalytics. The other calls pass straight through, some with a cast,
 * and two answers are fixed constants. No hook runs until the returned Single is subscribed.
 */
package auth

import actions.LoginSubscribeConsumer
import adapters.CheckSocialSubscribeConsumer
import adapters.SocialAuthErrorConsumer
import adapters.SocialAuthSuccessCallback
import adapters.VerifySubscribeConsumer
import authdata.AuthResult
import authdata.OptionalResult
import callbacks.CheckSocialSubscribeCallback
import callbacks.LoginErrorCallback
import callbacks.LoginSuccessCallback
import callbacks.SocialAuthSubscribeCallback
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import com.quavenor.core.manager.NewAuthProvider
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
import completions.RegisterCompletionCallback
import consumers.SocialAuthSubscribeConsumer
import consumers.SocialAuthSuccessConsumer
import effects.CheckSocialErrorCallback
import handlers.SocialAuthErrorCallback
import hooks.CheckSocialSuccessConsumer
import io.reactivex.internal.operators.single.SingleDoOnError
import io.reactivex.internal.operators.single.SingleDoOnSubscribe
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import listeners.LoginSubscribeCallback
import listeners.RegisterErrorCallback
import listeners.RegisterSubscribeCallback
import listeners.RegisterSubscribeConsumer
import observers.LoginSuccessConsumer
import reactions.CheckSocialErrorConsumer
import reactions.CheckSocialSuccessCallback
import receivers.RegisterSuccessConsumer
import reporters.RegisterSuccessCallback
import speed.SpeedAnalytics
import subscribers.RegisterErrorConsumer

/**
 * Depends only on the provider and a lazily resolved SpeedAnalytics. It keeps no state of its own
 * between calls.
 */
class AuthRepository(
    val newAuthProvider: NewAuthProvider,
    val lazySpeedAnalytics: dagger.Lazy<SpeedAnalytics>
) : AuthApi {

    /**
     * Goes through dagger.Lazy, so SpeedAnalytics is not built with the repository. It is created
     * on the first read, for example when AuthVerifyFunction reads it, and later reads return the
     * same instance.
     */
    val speedAnalytics: SpeedAnalytics
        get() = lazySpeedAnalytics.get()

    /**
     * The error hook wraps the subscribe-and-success chain. A provider failure reaches it, and so
     * does an exception thrown inside the subscribe or success hook, before the subscriber sees
     * it. Login, checkSocialAuth and register use the same layering.
     */
    override fun authBySocial(authInfo: SocialAuthInfo): io.reactivex.Single<AuthResult> = SingleDoOnError(
        SingleDoOnSubscribe(
            newAuthProvider.authBySocial(authInfo),
            SocialAuthSubscribeConsumer(SocialAuthSubscribeCallback(this, 6), 5)
        ).doOnSuccess(SocialAuthSuccessConsumer(SocialAuthSuccessCallback(this, 8), 6)),
        SocialAuthErrorConsumer(SocialAuthErrorCallback(this, 7), 5)
    )

    override fun sendCode(code: String, login: Boolean): io.reactivex.Single<*> =
        newAuthProvider.sendCode(code, login)

    /**
     * A constant, not taken from the provider. AuthSession.sendResendRequest puts it into the
     * VerificationResult it records after a code is sent.
     */
    override fun getResendTimeout(): Int = 5

    override fun login(authInfo: LoginAuthInfo): io.reactivex.Single<AuthResult> = SingleDoOnError(
        SingleDoOnSubscribe(
            newAuthProvider.login(authInfo),
            LoginSubscribeConsumer(LoginSubscribeCallback(this, 5), 2)
        ).doOnSuccess(LoginSuccessConsumer(LoginSuccessCallback(this, 6), 4)),
        LoginErrorConsumer(LoginErrorCallback(this, 6), 0)
    )

    /**
     * Has only a subscribe hook. AuthVerifyFunction with arity 0 picks the analytics start event
     * from verifyInfo.authInfo, so the start is marked on every subscription, including
     * resubscriptions.
     */
    override fun verify(verifyInfo: VerifyInfo): io.reactivex.Single<AuthResult> = SingleDoOnSubscribe(
        newAuthProvider.verify(verifyInfo),
        VerifySubscribeConsumer(AuthVerifyFunction(0, verifyInfo, this), 2)
    )

    override fun checkPhone(phone: PhoneNumber): io.reactivex.Single<OptionalResult> = newAuthProvider.checkPhone(phone)

    /**
     * The provider's Single must actually be a SingleDoOnSuccess. Any other Single type makes this
     * cast throw ClassCastException when endTrial is called, not when the result is subscribed.
     */
    override fun endTrial(authInfo: EndTrialAuthInfo): SingleDoOnSuccess<*> = newAuthProvider.endTrial(authInfo) as SingleDoOnSuccess<*>

    override fun requestCountryInfo(country: String?): io.reactivex.Single<OptionalResult> = newAuthProvider.requestCountryInfo(country)

    override fun changePassword(authInfo: ChangePasswordAuthInfo): io.reactivex.Single<AuthResult> =
        newAuthProvider.changePassword(authInfo)

    override fun checkSocialAuth(authInfo: CheckSocialAuthInfo): io.reactivex.Single<AuthResult> = SingleDoOnError(
        SingleDoOnSubscribe(
            newAuthProvider.checkSocialAuth(authInfo),
            CheckSocialSubscribeConsumer(CheckSocialSubscribeCallback(this, 4), 6)
        ).doOnSuccess(CheckSocialSuccessConsumer(CheckSocialSuccessCallback(this, 8), 4)),
        CheckSocialErrorConsumer(CheckSocialErrorCallback(this, 6), 4)
    )

    /**
     * Follows the same cast rule as endTrial.
     */
    override fun endTrialBySocial(authInfo: EndTrialBySocialAuthInfo): SingleDoOnSuccess<*> =
        newAuthProvider.endTrialBySocial(authInfo) as SingleDoOnSuccess<*>

    /**
     * Returns true without asking the provider.
     */
    override fun isLoggedIn(): Boolean = true

    /**
     * Follows the same cast rule as endTrial.
     */
    override fun startTrial(authInfo: TrialAuthInfo): SingleDoOnSuccess<*> = newAuthProvider.startTrial(authInfo) as SingleDoOnSuccess<*>

    override fun requestVerification(method: VerifyMethod, code: Boolean): io.reactivex.Single<*> =
        newAuthProvider.requestVerification(method, code)

    override fun confirmCode(code: String): io.reactivex.Single<OptionalResult> = newAuthProvider.confirmCode(code)

    override fun getPhoneCountry(): io.reactivex.Single<OptionalResult> = newAuthProvider.getPhoneCountry()

    /**
     * The optional onRegisterSuccess, which may be null, is handed to the provider together with
     * this repository inside RegisterCompletionCallback. The subscribe, success and error hooks
     * then wrap the provider's Single in the same order as login.
     */
    override fun register(authInfo: RegisterAuthInfo, onRegisterSuccess: (() -> Unit)?): io.reactivex.Single<AuthResult> =
        SingleDoOnError(
            SingleDoOnSubscribe(
                newAuthProvider.register(authInfo, RegisterCompletionCallback(this, onRegisterSuccess)),
                RegisterSubscribeConsumer(RegisterSubscribeCallback(this, 7), 2)
            ).doOnSuccess(RegisterSuccessConsumer(RegisterSuccessCallback(this, 6), 3)),
            RegisterErrorConsumer(RegisterErrorCallback(this, 6), 1)
        )

    override fun recoverPassword(authInfo: RecoveryAuthInfo): io.reactivex.Single<AuthResult> =
        newAuthProvider.recoverPassword(authInfo)
}
