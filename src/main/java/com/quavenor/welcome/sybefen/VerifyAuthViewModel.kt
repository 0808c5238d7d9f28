package com.quavenor.welcome.sybefen

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import auth.AuthManager
import app.functions.ClickAction
import app.functions3.DispatchTransform
import app.quavenor.functions.ActionDispatcher
import app.sybefen.verify.ErrorMessages
import app.sybefen.verify.SwitchFunction1
import authresult.AuthResult
import authresult.AuthUnknownState
import authresult.RequestsLimitExceeded
import com.quavenor.R
import com.quavenor.core.CoreServices
import com.quavenor.core.LazyString
import com.quavenor.core.manager.model.VerifyInfo
import com.quavenor.core.microservices.auth.AuthData
import com.quavenor.core.rx.RxSchedulers
import io.reactivex.disposables.CompositeDisposable
import com.quavenor.core.microservices.auth.response.AuthCode
import com.quavenor.core.microservices.auth.response.VerifyMethod
import com.quavenor.welcome.WelcomeScreen
import com.quavenor.welcome.WelcomeStateViewModel

/**
 * The second-factor check after login or sign-up: the methods the user may get a code by, whether
 * a check runs, the error to show, and the welcome screen to go to next.
 */
class VerifyAuthViewModel : ViewModel() {

    val availableMethods = MutableLiveData<List<VerifyMethod>>()

    val progress = MutableLiveData(false)

    val errorMessage = MutableLiveData<String?>()

    val screen = MutableLiveData<WelcomeScreen>()

    /** Told when the typed code must be cleared (after a failed check). */
    val clearInput = MutableLiveData<Unit>()

    /** The texts shown when a check does not pass and the server gave none. */
    class Messages(val rejectedMessage: String, val deniedMessage: String, val failedMessage: String)

    val messages: Messages by lazy {
        Messages(
            CoreServices.getString(R.string.verify_auth_rejected),
            CoreServices.getString(R.string.verify_auth_denied),
            CoreServices.getString(R.string.verify_auth_failed),
        )
    }

    /** The screen's texts of a refused check: too many attempts and a wrong code (the 422 hint). */
    val errorMessages = ErrorMessages()

    /** Told when the server refused the check for too many attempts: the screen shows [errorMessages]' title, message and action. */
    val tooManyAttempts = MutableLiveData<ErrorMessages?>()

    /** The welcome flow's shared state, set by the screen that shows this check; told when it passes. */
    lateinit var authViewModel: WelcomeStateViewModel

    fun showError(message: String?) {
        errorMessage.value = message
    }

    private val checks = CompositeDisposable()

    /** The check under way; another method is chosen over it ([ChooseFactorBottomSheet]). */
    val repository = VerifyAuthRepository(VerifyAuthRepository.Requests)

    /**
     * Starts the check of [info]: the methods the user has on come with its token
     * ([ClickAction] 5, the enabled ones) into [availableMethods] ([SwitchFunction1] 0).
     */
    fun start(info: VerifyInfo) {
        repository.setVerifyInfo(info)
        checks.add(AuthData.twoFactorSettings(info.stagedToken).map(ClickAction(5)::invoke)
            .subscribe(SwitchFunction1(this, 0)::invoke, DispatchTransform(3)::invoke))
    }

    /**
     * Checks [info] (with the code the user typed) through the app's [AuthManager]; [progress]
     * shows meanwhile. The check's result goes to the welcome flow's result handler
     * ([ActionDispatcher]): a passed check tells [authViewModel], a refused one shows an error; a
     * failed request shows the failure's message.
     */
    fun verify(info: VerifyInfo) {
        progress.value = true
        checks.add(
            AuthManager.verify(info)
                .observeOn(RxSchedulers.mainScheduler)
                .subscribe({ result -> if (!refused(result)) ActionDispatcher(2, this, info).invoke(result) }, { error ->
                    progress.value = false
                    showError(error.message)
                })
        )
    }

    /**
     * Shows the refusals that [errorMessages] tell: too many attempts (`requests_limit_exceeded`) and a
     * wrong code (`invalid_code`, the 422 hint); false for any other result.
     */
    private fun refused(result: AuthResult): Boolean {
        val tooMany = result is RequestsLimitExceeded
        if (!tooMany && (result as? AuthUnknownState)?.code != AuthCode.INVALID_CODE.value) return false
        progress.value = false
        if (tooMany) tooManyAttempts.value = errorMessages else showError(text(errorMessages.hintText))
        return true
    }

    private fun text(text: LazyString): String = text.resolve(CoreServices.context().resources).toString()

    override fun onCleared() {
        checks.clear()
    }
}
