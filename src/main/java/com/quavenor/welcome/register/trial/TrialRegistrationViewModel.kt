package com.quavenor.welcome.register.trial

import androidx.lifecycle.MutableLiveData
import app.asset.display.ActionHandler
import app.functions9.SwitchFunction12
import app.links.Link
import app.ui.callbacks2.FunctionConsumer
import com.quavenor.R
import com.quavenor.core.CoreApp
import com.quavenor.core.CoreServices
import com.quavenor.core.LazyString
import com.quavenor.core.manager.model.TrialAuthInfo
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.welcome.WelcomeStateViewModel
import com.quavenor.welcome.register.BaseRegistrationViewModel
import com.quavenor.welcome.register.RegisterCountrySource
import com.quavenor.welcome.register.TermsText
import documents.DocumentUrls

/**
 * The model of the trial (anonymous) registration screen: the country picked there, the terms to
 * accept, and whether the registration is under way ([progress]).
 */
class TrialRegistrationViewModel : BaseRegistrationViewModel() {

    /** The screen's [progressEvents]: false when the registration has failed. */
    val progress: MutableLiveData<Boolean> get() = progressEvents

    /** The same as [progress]. */
    val progressData: MutableLiveData<Boolean> get() = progress

    /** The error of the last failed registration, shown by the screen ([messageEvents]). */
    @Suppress("UNCHECKED_CAST")
    val errorData: MutableLiveData<LazyString?> get() = messageEvents as MutableLiveData<LazyString?>

    /** The state of the welcome flow the registration runs in; the screen sets it when it opens. */
    lateinit var welcomeState: WelcomeStateViewModel

    /** Where the registration's outcome goes: the state of the welcome flow. */
    fun authNavigator(): WelcomeStateViewModel = welcomeState

    override val fieldHints = FieldHints(null)

    /** The terms, whatever the country, with their link. */
    override val countryConverter = RegisterCountrySource.Converter {
        val terms = CoreApp.getString(R.string.terms_represent_title)
        TermsText(CoreApp.getString(R.string.terms_represent_text_v2, terms), listOf(Link(terms, DocumentUrls.defaults.terms)))
    }

    /**
     * Opens the trial account in the country picked (start-trial): on success the welcome flow
     * ends as ANONYM_REGISTERED, on failure the progress stops (first-commit SwitchFunction12 kind
     * 4, ActionHandler kind 4).
     */
    @Suppress("UNCHECKED_CAST")
    fun startTrial() {
        val country = countryInteractor.repository.selectedCountry.value?.value
        addDisposable(
            CoreServices.authManager().startTrial(TrialAuthInfo(country?.id))
                .observeOn(RxSchedulers.main)
                .subscribe(FunctionConsumer(SwitchFunction12(this, 4), 0), FunctionConsumer(ActionHandler(this, 4) as (Any?) -> Any?, 5)),
        )
    }

    companion object {
        /** The log tag of the trial registration screen. */
        const val TAG = "TrialRegistrationViewModel"
    }
}
