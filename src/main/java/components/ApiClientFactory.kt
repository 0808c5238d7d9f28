package components

import auth.AuthApi
import com.google.i18n.phonenumbers.Phonenumber
import com.quavenor.core.Core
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
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import java.io.IOException
import model.AuthResult
import model.OptionalResult

/** Makes the app's API clients for the running [core] ([create]). */
class ApiClientFactory private constructor(val core: Core) {

    /**
     * The sign-in API. The app's server client for it (auth.AuthRepository over
     * com.quavenor.core.manager.NewAuthProvider) is not in the build: both implement another form
     * of [AuthApi]. Until it is, every request fails with an [IOException], so no one is signed in.
     */
    fun buildApi(): AuthApi = UnconnectedAuthApi

    /** The clock that the clients' timers run on: the app's one [time.TimeManager]. */
    fun getTimerCoordinator(): time.TimeManager = com.quavenor.core.CoreServices.timeManager()

    /** [AuthApi] with no server behind it: each request fails, and no one is signed in. */
    private object UnconnectedAuthApi : AuthApi {
        private fun <T : Any> failed(): Single<T> = Single.error { IOException("The sign-in server is not connected") }

        private fun failedTrial(): SingleDoOnSuccess<*> = SingleDoOnSuccess(failed<AuthResult>(), Functions.emptyConsumer())

        override fun getResendTimeout(): Int = 0
        override fun authBySocial(authInfo: SocialAuthInfo): Single<AuthResult> = failed()
        override fun sendCode(code: String, new: Boolean): Single<*> = failed<Unit>()
        override fun login(authInfo: LoginAuthInfo): Single<AuthResult> = failed()
        override fun verify(verifyInfo: VerifyInfo): Single<AuthResult> = failed()
        override fun checkPhone(phone: Phonenumber.PhoneNumber): Single<OptionalResult> = failed()
        override fun endTrial(authInfo: EndTrialAuthInfo): SingleDoOnSuccess<*> = failedTrial()
        override fun startTrial(authInfo: TrialAuthInfo): SingleDoOnSuccess<*> = failedTrial()
        override fun requestVerification(method: VerifyMethod, new: Boolean): Single<*> = failed<Unit>()
        override fun confirmCode(code: String): Single<OptionalResult> = failed()
        override fun getPhoneCountry(): Single<OptionalResult> = failed()
        override fun requestCountryInfo(url: String?): Single<OptionalResult> = failed()
        override fun changePassword(authInfo: ChangePasswordAuthInfo): Single<AuthResult> = failed()
        override fun checkSocialAuth(authInfo: CheckSocialAuthInfo): Single<AuthResult> = failed()
        override fun endTrialBySocial(authInfo: EndTrialBySocialAuthInfo): SingleDoOnSuccess<*> = failedTrial()
        override fun recoverPassword(authInfo: RecoveryAuthInfo): Single<AuthResult> = failed()
        override fun register(authInfo: RegisterAuthInfo, dummy: (() -> Unit)?): Single<AuthResult> = failed()
        override fun isLoggedIn(): Boolean = false
    }

    companion object {
        @JvmStatic
        fun create(core: Core): ApiClientFactory = ApiClientFactory(core)
    }
}
