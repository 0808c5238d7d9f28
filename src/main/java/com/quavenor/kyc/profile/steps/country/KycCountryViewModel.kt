package com.quavenor.kyc.profile.steps.country

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import com.quavenor.core.microservices.configuration.response.Country
import viewmodel.BaseViewModel

/**
 * The country step of the KYC profile: the country the step opens with ([selectedCountry]), the
 * one shown in its drop-down ([dropDownCountry]), one picked but not yet taken ([pendingCountry])
 * and the one the user chose ([chosenCountry]).
 */
class KycCountryViewModel : BaseViewModel() {
    val selectedCountry = MutableLiveData<Country?>()

    val dropDownCountry = MutableLiveData<Country?>()

    val pendingCountry = MutableLiveData<Country?>()

    val chosenCountry = MutableLiveData<Country?>()

    /** The analytics event under which the chosen country is tracked; null when none is. */
    var screenEvent: String? = null

    /** Tracks the country the user chose. */
    val analytics = CountryAnalytics()

    /** The analytics of the country step. */
    class CountryAnalytics {
        /** Sends [event] with the chosen country's id as its value (-1 when none was chosen). */
        fun trackCountry(event: String, countryId: Long) = Analytics.trackEvent(event, countryId.toDouble())
    }

    companion object {
        const val TAG = "KycCountryViewModel"
    }
}
