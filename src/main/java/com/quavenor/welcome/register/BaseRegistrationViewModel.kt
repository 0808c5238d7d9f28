package com.quavenor.welcome.register

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavenor.core.LazyString
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.rx.toLiveData
import com.quavenor.core.util.ContextLifecycleHandler
import com.quavenor.core.util.Optional
import com.quavenor.welcome.WelcomeScreen
import com.quavenor.welcome.combine.RegistrationFlow
import io.reactivex.Flowable
import livedata.MutableLiveData2
import viewmodel.BaseViewModel

/**
 * The view model of a registration screen: the country picked, and the one-off events the screen
 * reacts to (a screen to open, the progress, a message). Subclasses supply the terms and the hints.
 */
abstract class BaseRegistrationViewModel : BaseViewModel(), RegisterCountrySource, ContextLifecycleHandler<Any?> {

    /** Where the picked country is kept and read from. */
    val countryInteractor = CountryInteractor()

    /** The hints of the screen's fields. */
    abstract val fieldHints: FieldHints

    /** A screen to open next. */
    val screenEvents = MutableLiveData2<WelcomeScreen>()

    /** True while a request runs, false when it has ended. */
    val progressEvents = MutableLiveData2<Boolean>()

    /** A message to show the user. */
    val messageEvents = MutableLiveData2<LazyString>()

    private val countryFieldEnabled = MutableLiveData(true)

    /** The picked country, empty while none is. */
    fun getSelectedCountry(): LiveData<Optional<Country>> = countryInteractor.countryChanges.toLiveData()

    /** Whether the user may change the country. */
    fun getCountryFieldEnabled(): LiveData<Boolean> = countryFieldEnabled

    fun setCountryFieldEnabled(enabled: Boolean) {
        countryFieldEnabled.value = enabled
    }

    /** Keeps the picked country ([repository]) and tells of each change. */
    class CountryInteractor {
        val repository = RegistrationFlow.CountryStore()

        val countryChanges: Flowable<Optional<Country>> get() = repository.selectedCountry
    }

    /** The hint of the country field, a string resource; null leaves the layout's own. */
    class FieldHints(@StringRes val countryHint: Int?)
}
