package com.quavenor.dialogs.kycconfirmation

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel

/** The view model of the dialog that confirms a KYC requirement. */
class KycConfirmationViewModel : BaseViewModel() {

    /** True while a confirmation is being sent. */
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    companion object {
        const val TAG = "KycConfirmationViewModel"
    }
}
