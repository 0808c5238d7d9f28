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
class PhoneCollectionViewModel(val stepViewModel: KycProfileStepViewModel) : BaseViewModel(), io.reactivex.disposables.Disposable {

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

    /**
     * Sends [phone] as the user's number: once the server took it the check goes on from this step
     * ([kyc.phone.KycProfileAction] kind 0); a refusal comes to [requestState] ([app.callbacks4.MultiActionFunction2] kind 3).
     */
    fun changePhone(phone: String) {
        addDisposable(app.kyc.KycRequests.changePhone(phone).ignoreElement()
            .subscribe(kyc.phone.KycProfileAction(this, 0)) { app.callbacks4.MultiActionFunction2(this, 3).invoke(it) })
    }

    override fun dispose() = super.dispose()

    override fun isDisposed(): Boolean = false
}
