package com.quavenor.kyc.profile.steps.country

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

    companion object {
        const val TAG = "KycCountryViewModel"
    }
}
