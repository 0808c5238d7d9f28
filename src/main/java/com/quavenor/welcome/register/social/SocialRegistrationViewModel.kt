package com.quavenor.welcome.register.social

import analytics.AnalyticsEvent
import androidx.lifecycle.MutableLiveData
import app.aldafen.DepositCallback
import app.callbacks6.SwitchCallback
import app.callbacks7.DispatchFunction
import app.functions3.ActionHandler
import app.links.Link
import com.quavenor.R
import com.quavenor.core.CoreApp
import com.quavenor.core.CoreServices
import com.quavenor.core.LazyString
import com.quavenor.core.manager.model.SocialAuthInfo
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.welcome.WelcomeScreen
import com.quavenor.welcome.WelcomeStateViewModel
import com.quavenor.welcome.register.BaseRegistrationViewModel
import com.quavenor.welcome.register.RegisterCountrySource
import com.quavenor.welcome.register.TermsText
import documents.DocumentUrls

/**
 * Sign-up with a social account: whether the request runs ([loading]), the error to show, and the
 * welcome screen to go to (the screen's [progressEvents], [messageEvents] and [screenEvents]).
 * [registrationEvent] is the analytics event of the request under way, sent once the sign-up
 * succeeds.
 */
class SocialRegistrationViewModel : BaseRegistrationViewModel() {

    val loading: MutableLiveData<Boolean> get() = progressEvents
    @Suppress("UNCHECKED_CAST")
    val errorMessage: MutableLiveData<LazyString?> get() = messageEvents as MutableLiveData<LazyString?>
    val screen: MutableLiveData<WelcomeScreen> get() = screenEvents

    var registrationEvent: AnalyticsEvent? = null

    /** The state of the welcome flow this sign-up runs in; the screen sets it when it opens. */
    lateinit var welcomeState: WelcomeStateViewModel

    /** The state of the welcome flow this sign-up runs in. */
    fun welcomeStateViewModel(): WelcomeStateViewModel = welcomeState

    override val fieldHints = FieldHints(null)

    /** The terms, whatever the country, with their link. */
    override val countryConverter = RegisterCountrySource.Converter {
        val terms = CoreApp.getString(R.string.terms_represent_title)
        TermsText(CoreApp.getString(R.string.terms_represent_text_v2, terms), listOf(Link(terms, DocumentUrls.defaults.terms)))
    }

    /**
     * Signs up with the social account [info] (auth-by-social): first-commit DispatchFunction kind 4
     * starts the analytics event, DepositCallback kind 3 sends it, ActionHandler kind 3 handles the
     * result and SwitchCallback kind 3 a failure.
     */
    fun register(info: SocialAuthInfo) {
        addDisposable(
            CoreServices.authManager().authBySocial(info)
                .doOnSubscribe { DispatchFunction(this, 4).invoke(it) }
                .observeOn(RxSchedulers.main)
                .doOnSuccess { DepositCallback(this, 3).invoke(it) }
                .subscribe({ ActionHandler(this, 3).invoke(it) }, { SwitchCallback(this, 3).invoke(it) }),
        )
    }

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
