package com.quavenor.welcome.recover

import androidx.lifecycle.MutableLiveData
import app.callbacks4.ViewModelCallbackConsumer
import app.ui.callbacks.AmountLadderBuilder
import app.ui.callbacks.ResultMapper
import authresult.AuthSuccess
import com.quavenor.core.LazyString
import com.quavenor.core.manager.model.RecoveryAuthInfo
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.welcome.AuthDone
import com.quavenor.welcome.WelcomeStateViewModel
import viewmodel.BaseViewModel

/**
 * The view model of the password recovery screen ([ForgotPasswordFragment]): whether a recovery
 * request is running ([loading]) and the error of the last one ([errorMessage]).
 */
class PasswordRecoveryViewModel : BaseViewModel() {

    /** True while a recovery request is on its way. */
    val loading: MutableLiveData<Boolean> = MutableLiveData(false)

    /** The text of the last request's error; null while there is none. */
    val errorMessage: MutableLiveData<LazyString?> = MutableLiveData()

    /**
     * Asks the server to recover the password of the account of [email]; once it agrees, the
     * welcome flow ends its recovery ([AuthDone.RECOVERY_PASSWORD]) in [state], else the refusal's
     * text, or the unknown error, shows.
     */
    fun recover(email: String, state: WelcomeStateViewModel) {
        loading.value = true
        auth.AuthManager.recoverPassword(RecoveryAuthInfo(email))
            .observeOn(RxSchedulers.ui)
            .doOnEvent { result, error -> AmountLadderBuilder(this, 0).invoke(result, error) }
            .doOnError { ResultMapper(0).invoke(it) }
            .subscribe({ result ->
                if (result is AuthSuccess) state.authDone.onNext(AuthDone.RECOVERY_PASSWORD)
                else errorMessage.value = result.errorText ?: LazyString.UNKNOWN_ERROR_OCCURRED
            }, ViewModelCallbackConsumer(actions.ActionFunction(this, 0), 1))
            .addDisposable()
    }

    companion object {
        const val TAG = "PasswordRecoveryViewModel"

        /** This companion, for Java callers that read it as a field. */
        @JvmField
        val companion: Companion = this
    }
}
