package com.quavenor.kyc.profile

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel

/** The profile step of the identity check: whether its profile fields are loading ([progress]). */
class KycProfileViewModel : BaseViewModel() {
    val progress = MutableLiveData(false)

    companion object {
        const val TAG = "KycProfileViewModel"
    }
}
