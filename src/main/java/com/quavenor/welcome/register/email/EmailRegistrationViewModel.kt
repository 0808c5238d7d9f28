package com.quavenor.welcome.register.email

import analytics.AnalyticsEvent
import androidx.lifecycle.MutableLiveData
import com.quavenor.core.LazyString
import com.quavenor.welcome.phone.IdentifierInputViewHelper
import viewmodel.BaseViewModel

/** The model of the sign-up by e-mail screen; the identifier typed is checked by [identifierInputViewModel]. */
class EmailRegistrationViewModel : BaseViewModel() {

    /** The identifier's state on the sign-up page. */
    val identifierInputViewModel = IdentifierInputViewHelper.IdentifierInputViewModel(true)

    val loading = MutableLiveData(false)

    /** The same as [loading]. */
    val progress: MutableLiveData<Boolean> get() = loading

    val errorMessage = MutableLiveData<LazyString?>()

    /** Where the login of a sign-up is kept once it has succeeded. */
    val authRepository: LoginRepository = LoginRepository.instance

    /** The event of the sign-up request under way; sent when the sign-up ends. */
    var registrationEvent: AnalyticsEvent? = null

    /** The sign-up request failed: loading ends and the generic error shows. */
    fun onRegistrationError() {
        loading.postValue(false)
        errorMessage.postValue(LazyString.UNKNOWN_ERROR_OCCURRED)
    }

    /** A sign-up that ended without an account (refused or failed): handled as [onRegistrationError]. */
    fun handleAuthFailure() = onRegistrationError()

    companion object {
        /** The tag its log lines go under. */
        const val TAG = "EmailRegistrationViewModel"
    }
}
