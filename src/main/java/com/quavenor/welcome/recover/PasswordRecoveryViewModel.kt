package com.quavenor.welcome.recover

import androidx.lifecycle.MutableLiveData
import com.quavenor.core.LazyString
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

    companion object {
        const val TAG = "PasswordRecoveryViewModel"

        /** This companion, for Java callers that read it as a field. */
        @JvmField
        val companion: Companion = this
    }
}
