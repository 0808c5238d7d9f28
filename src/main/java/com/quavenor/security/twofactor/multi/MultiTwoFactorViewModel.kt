package com.quavenor.security.twofactor.multi

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel

/** The two-factor settings screen with several ways of confirming: the ways the user has ([methods]). */
class MultiTwoFactorViewModel : BaseViewModel() {
    val methods = MutableLiveData<List<*>>()

    companion object {
        const val TAG = "MultiTwoFactorViewModel"
    }
}
