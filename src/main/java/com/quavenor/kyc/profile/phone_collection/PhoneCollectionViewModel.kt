package com.quavenor.kyc.profile.phone_collection

import androidx.lifecycle.MutableLiveData
import app.common.ChangeResult
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.rx.IQBehaviorProcessor
import com.quavenor.kyc.profile.steps.KycProfileStepViewModel
import viewmodel.BaseViewModel

/**
 * The model of the identity check's phone step ([PhoneCollectionFragment]): the country whose
 * code the number takes and whether a number is typed; [stepViewModel] is the profile step model
 * that moves the check on.
 */
class PhoneCollectionViewModel(val stepViewModel: KycProfileStepViewModel) : BaseViewModel() {

    companion object {
        const val TAG = "PhoneCollectionViewModel"
    }

    /** The country picked for the number's code, the latest first to new subscribers. */
    val selectedCountry = IQBehaviorProcessor<Country>(null)

    /** Whether anything is typed in the number field. */
    val isPhoneEntered = MutableLiveData(false)

    /** The outcome of the latest request to change the number. */
    val requestState = MutableLiveData<ChangeResult>()

    fun onCountrySelected(country: Country) {
        selectedCountry.onNext(country)
    }
}
