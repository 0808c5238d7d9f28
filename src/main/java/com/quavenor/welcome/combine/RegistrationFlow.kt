package com.quavenor.welcome.combine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.util.Optional
import io.reactivex.processors.BehaviorProcessor
import livedata.MutableLiveData2
import restriction.RestrictionState

/**
 * Sign-up on the combined screen: besides its [AuthFlowState], the country chosen, whether the
 * country may be changed, whether sign-up is restricted, and the one-off events of the page.
 */
class RegistrationFlow : AuthFlowState() {

    /** Where the chosen country is kept. */
    class CountryStore {
        val selectedCountry: BehaviorProcessor<Optional<Country>> = BehaviorProcessor.createDefault(Optional.empty())
    }

    class CountrySelection {
        val store = CountryStore()
    }

    val countrySelection = CountrySelection()

    private val countryEditable = MutableLiveData(true)
    private val restriction = MutableLiveData<RestrictionState>(RestrictionState.NotRestricted)
    private val eventData = MutableLiveData2<Any>()

    fun isCountryEditable(): LiveData<Boolean> = countryEditable

    fun restrictionState(): LiveData<RestrictionState> = restriction

    /** One-off events of the sign-up page (an input to point out, a step done). */
    fun events(): LiveData<Any> = eventData

    fun setCountryEditable(editable: Boolean) {
        countryEditable.value = editable
    }

    fun setRestriction(state: RestrictionState) {
        restriction.value = state
    }

    fun sendEvent(event: Any) {
        eventData.value = event
    }
}
