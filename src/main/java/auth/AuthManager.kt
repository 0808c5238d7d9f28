package auth

import android.annotation.SuppressLint
import android.util.Log
import components.ApiClientFactory
import com.google.i18n.phonenumbers.Phonenumber
import com.quavenor.core.CoreServices
import com.quavenor.core.IQAccount
import com.quavenor.core.connect.http.HttpClient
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
import com.quavenor.core.rx.IQBehaviorProcessor
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.subscribeBy
import logging.tag
import app.misc.FunctionalAdapter
import model.AuthResult
import model.OptionalResult
import network.requestBuilder
import okhttp3.FormBody
import authresult.ErrorState
import verification.VerificationResult

/**
 * Single app-wide holder of the auth token and account streams; construction schedules the first
 * authorized-state publish and starts the account live stream.
 */
@SuppressLint("CheckResult")
object AuthManager : AuthSession {

    val TAG = AuthManager::class.tag()

    /**
     * Stays null until login, register, authBySocial, verify or reset succeeds; getSession returns
     * it, not the global session ID.
     */
    var token: String? = null

    private val authorizedProcessor = IQBehaviorProcessor.create<Boolean>()
    /**
     * Repeated clearSession calls with an unchanged session presence do not re-emit.
     */
    private val authorizedChanges = authorizedProcessor.distinctUntilChanged()

    val jsonProcessor = IQBehaviorProcessor.create<com.google.gson.JsonObject>()
    val jsonMain = jsonProcessor.observeOn(RxSchedulers.mainScheduler)

    /**
     * account livestream (can emit multiple values with the same [IQAccount.userId])
     */
    val accountProcessor = IQBehaviorProcessor.create(IQAccount.EMPTY)

    /** [accountProcessor] observed on [RxSchedulers.mainScheduler] (can emit multiple values with the same [IQAccount.userId]) */
    private val accountMain = accountProcessor.observeOn(RxSchedulers.mainScheduler)

    /**
     * Returned by getNavigator; successful login, register and social calls queue their auth info
     * with an AuthMode here.
     */
    @JvmField val stateStore = FunctionalAdapter(1)

    /**
     * Built on accountProcessor, not accountMain, so digitsFlow is not moved to the main thread.
     */
    private val userChanges = accountProcessor.map { it.userId }.distinctUntilChanged()

    /**
     * A PublishProcessor replays nothing, so subscribers only see emissions made after they
     * subscribe.
     */
    override val resultProcessor: PublishProcessor<Unit> = PublishProcessor.create()

    private val apiClient = ApiClientFactory.create(CoreServices.get()).buildApi()

    /**
     * Emits only when accountType changes; codeFlow returns this.
     */
    private val balanceChanges = accountMain.map { it.accountType }.distinctUntilChanged()

    init {
        val liveStreamSupplier = lazy {
            // Each account from the live stream is pushed into accountProcessor, which feeds every
            // account flow.
            RxLiveStreamSupplier<IQAccount> { accountProcessor.onNext(it) }
        }
        // Publishes the initial authorized state on the io scheduler rather than the thread that
        // first touches AuthManager.
        RxSchedulers.ioScheduler.scheduleDirect {
            clearSession()
        }
        // The subscription is what starts the stream; onNext is empty because values already reach
        // accountProcessor through the supplier callback.
        liveStreamSupplier.value.observable
            .subscribeOn(RxSchedulers.ioScheduler)
            .subscribeBy(
                onError = { Log.e(TAG, it.message, it) },
                onNext = {}
            )
    }

    /**
     * Publishes whether a global session ID is present.
     */
    override fun clearSession() {
        val session = HttpClient.getGlobalSessionID()
        // A null session ID publishes false.
        authorizedProcessor.onNext(session != null)
    }

    /**
     * @return accounts, skipping consecutive ones with the same user ID and account type
     */
    override val userFlow: Flowable<IQAccount> get() {
        return accountMain
            .distinctUntilChanged { old, new -> old.userId == new.userId && old.accountType == new.accountType }
    }

    /**
     * @return logged in state, true - if logged in, false otherwise
     */
    override val requestFlow: Flowable<Boolean> get() {
        return authorizedChanges
    }

    override val digitsFlow: Flowable<*> get() {
        return userChanges
    }

    /**
     * @return active account to observe
     */
    override val account: Flowable<IQAccount> get() {
        return accountMain
    }

    /** The same as [account]: the signed-in user, again on each change. */
    fun observeUser(): Flowable<IQAccount> = account

    /** The signed-in account, on each change: the same as [account]. */
    fun observeAccount(): Flowable<IQAccount> = account

    /** Whether a user is signed in (the account has an id), again on each change. */
    fun hasAccount(): Flowable<Boolean> = account.map { !it.isAnonymous }.distinctUntilChanged()

    /** Whether a global session ID is present: the same as [requestFlow]. */
    fun hasSession(): Flowable<Boolean> = authorizedChanges

    /** Reads the session again: [hasSession] tells whether a global session ID is present now. */
    fun refresh() = clearSession()

    /** The user has signed in: [hasSession] tells of a session from now on. */
    fun onAuthorized() {
        authorizedProcessor.onNext(true)
    }

    /**
     * @param authInfo auth info to login user
     */
    override fun login(authInfo: LoginAuthInfo): Single<AuthResult> {
        // Errors are mapped after doOnSuccess, so a mapped error result does not reach it and the
        // stored token is kept.
        return apiClient
            .login(authInfo)
            .doOnSuccess {
                token = it.token
                stateStore.queueExternal(authInfo, AuthMode.LOGIN)
            }
            .kWithDefaultOnError()
    }

    /**
     * @param authInfo auth info to recover password for user
     */
    override fun recoverPassword(authInfo: RecoveryAuthInfo): Single<AuthResult> {
        // No error mapping here, so failures reach the subscriber as errors.
        return apiClient
            .recoverPassword(authInfo)
    }

    /**
     * @param authInfo auth info to register user
     */
    override fun register(authInfo: RegisterAuthInfo, executor: (() -> Unit)?): Single<AuthResult> {
        return apiClient
            .register(authInfo, executor)
            .doOnSuccess {
                token = it.token
                stateStore.queueExternal(authInfo, AuthMode.REGISTER)
            }
            .kWithDefaultOnError()
    }

    /**
     * @param authInfo auth info to auth user by social network
     */
    override fun authBySocial(authInfo: SocialAuthInfo): Single<AuthResult> {
        return apiClient
            .authBySocial(authInfo)
            .doOnSuccess {
                token = it.token
                stateStore.queueExternal(authInfo, AuthMode.SOCIAL)
            }
            .kWithDefaultOnError()
    }

    /**
     * @param authInfo auth info to check social network auth
     */
    override fun checkSocialAuth(authInfo: CheckSocialAuthInfo): Single<AuthResult> {
        // Queues SOCIAL navigation but leaves the stored token unchanged.
        return apiClient
            .checkSocialAuth(authInfo)
            .doOnSuccess {
                stateStore.queueExternal(authInfo, AuthMode.SOCIAL)
            }
            .kWithDefaultOnError()
    }

    /**
     * @param authInfo auth info to change password
     */
    override fun changePassword(authInfo: ChangePasswordAuthInfo): Single<AuthResult> {
        return apiClient.changePassword(authInfo)
    }

    /**
     * @param authInfo auth info to start trial period
     */
    override fun startTrial(authInfo: TrialAuthInfo): SingleDoOnSuccess<*> {
        return apiClient
            .startTrial(authInfo)
            .kWithDefaultOnError()
            .doOnSuccess {
                // Re-publishes authorized state, which is emitted only if session presence
                // changed.
                clearSession()
            } as SingleDoOnSuccess<*>
    }

    /**
     * @param authInfo auth info to end trial period
     */
    override fun endTrial(authInfo: EndTrialAuthInfo): SingleDoOnSuccess<*> {
        return apiClient
            .endTrial(authInfo)
            .kWithDefaultOnError()
            .doOnSuccess {
                clearSession()
            } as SingleDoOnSuccess<*>
    }

    /** The same request as [endTrialBySocial], under the name the social sign-in calls. */
    fun endTrialBySocialAuth(authInfo: EndTrialBySocialAuthInfo): SingleDoOnSuccess<*> = endTrialBySocial(authInfo)

    /**
     * @param authInfo auth info to end trial period by social network
     */
    override fun endTrialBySocial(authInfo: EndTrialBySocialAuthInfo): SingleDoOnSuccess<*> {
        return apiClient
            .endTrialBySocial(authInfo)
            .kWithDefaultOnError()
            .doOnSuccess {
                clearSession()
            } as SingleDoOnSuccess<*>
    }

    /**
     * @param method verification method to check
     */
    override fun requestVerification(method: VerifyMethod, new: Boolean): Single<*> {
        return apiClient.requestVerification(method, new)
    }

    /**
     * @param code verification code
     */
    override fun sendCode(code: String, new: Boolean): Single<*> {
        return apiClient.sendCode(code, new)
    }

    /**
     * @param code confirmation code
     */
    override fun confirmCode(code: String): Single<OptionalResult> {
        return apiClient.confirmCode(code)
    }

    override fun getPhoneCountry(): Single<OptionalResult> {
        return apiClient.getPhoneCountry()
    }

    /**
     * @param verifyInfo verification info to check
     */
    override fun verify(verifyInfo: VerifyInfo): Single<AuthResult> {
        return apiClient
            .verify(verifyInfo)
            .kWithDefaultOnError()
            .doOnSuccess {
                // Stores the token but queues no navigation.
                token = it.token
            }
    }

    /**
     * @param phone phone number to check
     */
    override fun checkPhone(phone: Phonenumber.PhoneNumber): Single<OptionalResult> {
        return apiClient.checkPhone(phone)
    }

    /**
     * Sends [phone] for confirmation (the same request as [checkPhone]): when the server takes
     * it, a code is on its way and a new one may be asked for after the resend timeout; a refusal
     * ends the Single with an error carrying the server's message.
     */
    fun confirmPhone(phone: Phonenumber.PhoneNumber): Single<VerificationResult> {
        return checkPhone(phone).map { result ->
            if (result is ErrorState) throw IllegalStateException(result.message)
            VerificationResult(getResendTimeout())
        }
    }

    /**
     * @return logged in state, true - if logged in, false otherwise
     */
    override fun isLoggedIn(): Boolean {
        // Answers from apiClient, so it can disagree with authorizedFlow, which tracks the global
        // session ID.
        return apiClient.isLoggedIn()
    }

    /** The same as [isLoggedIn]. */
    fun isAuthorized(): Boolean = isLoggedIn()

    override val sessionToken: String? get() {
        return token
    }

    override fun requestCountryInfo(url: String?): Single<OptionalResult> {
        return apiClient.requestCountryInfo(url)
    }

    /**
     * @return resend-verification timeout
     */
    override fun getResendTimeout(): Int {
        return apiClient.getResendTimeout()
    }

    override val navigator: FunctionalAdapter get() {
        return stateStore
    }

    /** This object: the app's one auth manager, under the name Kotlin callers use. */
    val instance: AuthManager
        get() = this

    /** The same as [activeAccount]. */
    fun currentAccount(): IQAccount = activeAccount

    override val activeAccount: IQAccount get() {
        // Falls back to IQAccount.EMPTY when the processor holds no value.
        return accountProcessor.processor.value ?: IQAccount.EMPTY
    }

    override val loginFlow: Flowable<IQAccount> get() {
        return accountMain
            .distinctUntilChanged { old, new -> old.userId == new.userId }
    }

    /** The signed-in account, once per user: the stream that the live streams are made again on. */
    fun authStream(): Flowable<IQAccount> = loginFlow

    /** What restarts a live stream by default: the same as [stateStore]. */
    val defaultPolicy: FunctionalAdapter get() = stateStore

    override val socialFlow: Flowable<IQAccount> get() {
        // An item is dropped whenever it has the same authMode as the item before it.
        return accountMain
            .distinctUntilChanged { old, new ->
                old.authMode == new.authMode
            }
    }

    override val balanceFlow: Flowable<IQAccount> get() {
        return accountMain
            .distinctUntilChanged { old, new -> old.realBalance.balance == new.realBalance.balance }
    }

    override val codeFlow: Flowable<*> get() {
        return balanceChanges
    }

    override val timerFlow: Flowable<IQAccount> get() {
        return accountMain
            .distinctUntilChanged { old, new -> old.accountType == new.accountType }
    }

    override val errorFlow: Flowable<IQAccount> get() {
        return accountMain
            .distinctUntilChanged { old, new -> old.error == new.error }
    }

    override fun logout(): Completable {
        // Reads the active account first, then asks SyncManager to choose a default account for
        // it.
        return Single.fromCallable { SyncManager.getActiveAccount() }
            .flatMapCompletable { SyncManager.chooseDefaultAccount(it) }
    }

    @SuppressLint("CheckResult")
    override fun reset() {
        // Posts an empty form to the token endpoint; the request is fire-and-forget, and on
        // failure the trace is printed and the old token is kept.
        FormBody.Builder().build().run {
            HttpClient
                .request(
                    HttpClient
                        .requestBuilder()
                        .url("${CoreServices.config().apiUrl()}api/v1.0/token")
                        .post(this),
                    { JsonUtils.VALIDATING_GSON.fromJson(it, Token::class.java).token }
                ).subscribeBy(
                    onError = { it.printStackTrace() },
                    onSuccess = { token = it }
                )
        }
    }

    /** Maps errors to a default result instead of failing. */
    private fun <T> Single<T>.kWithDefaultOnError(): Single<T> {
        // The cast is unchecked, so each caller needs Errors.absMapper to return a value of its T.
        return onErrorReturn { Errors.absMapper(it) as T }
    }

}
