package com.quavenor.welcome.register.social

import analytics.AnalyticsEvent
import androidx.lifecycle.MutableLiveData
import com.quavenor.core.LazyString
import com.quavenor.welcome.WelcomeScreen
import com.quavenor.welcome.WelcomeStateViewModel
import viewmodel.BaseViewModel

/**
 * Sign-up with a social account: whether the request runs ([loading]), the error to show, and the
 * welcome screen to go to. [registrationEvent] is the analytics event of the request under way,
 * sent once the sign-up succeeds.
 */
class SocialRegistrationViewModel(private val welcomeState: WelcomeStateViewModel) : BaseViewModel() {

    val loading = MutableLiveData(false)
    val errorMessage = MutableLiveData<LazyString?>()
    val screen = MutableLiveData<WelcomeScreen>()

    var registrationEvent: AnalyticsEvent? = null

    /** The state of the welcome flow this sign-up runs in. */
    fun welcomeStateViewModel(): WelcomeStateViewModel = welcomeState

    /** The sign-up failed without a result: the request stops and the generic error is shown. */
    fun onRegistrationError() {
        loading.postValue(false)
        errorMessage.postValue(LazyString.UNKNOWN_ERROR_OCCURRED)
    }

    /** A sign-up that ended without an account (refused or failed): handled as [onRegistrationError]. */
    fun onAuthError() = onRegistrationError()

    companion object {
        const val TAG = "SocialRegistrationViewModel"
    }
}
