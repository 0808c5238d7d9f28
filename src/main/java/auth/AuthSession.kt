package auth

import com.quavenor.core.IQAccount
import io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.processors.PublishProcessor
import navigation.Navigator

/**
 * Most streams drop consecutive duplicate values, so subscribers only see changes.
 */
interface AuthSession : AuthApi {
    val activeAccount: IQAccount
    val account: io.reactivex.Flowable<IQAccount>
    val balanceFlow: io.reactivex.Flowable<IQAccount>
    val digitsFlow: io.reactivex.Flowable<*>
    val errorFlow: io.reactivex.Flowable<IQAccount>
    val loginFlow: io.reactivex.Flowable<IQAccount>
    val navigator: app.misc.FunctionalAdapter
    val sessionToken: String?
    val socialFlow: io.reactivex.Flowable<IQAccount>
    val userFlow: io.reactivex.Flowable<IQAccount>
    /**
     * As a PublishProcessor, it delivers only items emitted after a subscriber joins, with no
     * replay.
     */
    val resultProcessor: PublishProcessor<*>
    val requestFlow: io.reactivex.Flowable<Boolean>
    val codeFlow: io.reactivex.Flowable<*>
    val timerFlow: io.reactivex.Flowable<IQAccount>

    fun clearSession()
    fun logout(): io.reactivex.Completable
    fun reset()

    /**
     * The header of the menu for the signed-in user, again on each change between a real and the practice balance:
     * the user's name (the practice title on the practice balance), the client id under it, and [avatar]'s picture
     * as the badge (first-commit app.mapping.ActionDispatcher kind 7).
     */
    fun observeUserInfo(avatar: com.quavenor.core.microservices.avatar.Avatar): io.reactivex.Flowable<com.quavenor.menu.MenuViewModel.MenuUserInfo> =
        com.quavenor.menu.MenuViewModel.PracticeProfile.observeProfile()
            .map { app.mapping.ActionDispatcher(avatar, 7).invoke(it) as com.quavenor.menu.MenuViewModel.MenuUserInfo }

    /**
     * Asks the server again for the e-mail confirmation code ([AuthApi.requestVerification] by
     * e-mail, as a repeated request). The request goes to the account's own address; the only
     * caller passes a null [email]. A refusal is given as a [app.requests.RequestError] with the
     * server's message, not as an error of the Single. A code sent keeps, for the user, the time
     * from which the next one may be asked for (first-commit ObservedActionHandler kind 6, after the
     * resend timeout), which the confirmation screen then counts down.
     */
    fun sendResendRequest(email: String?): io.reactivex.Single<app.requests.RequestResult> =
        requestVerification(com.quavenor.core.microservices.auth.response.VerifyMethod.EMAIL, true)
            .doOnSuccess { app.callbacks5.ObservedActionHandler(com.quavenor.core.data.prefs.CrossLogoutUserPrefs.getForCurrentUser(), 6).invoke(verification.VerificationResult(getResendTimeout())) }
            .map<app.requests.RequestResult> { app.requests.RequestSuccess }
            .onErrorReturn { app.requests.RequestError(it.message) }
}
