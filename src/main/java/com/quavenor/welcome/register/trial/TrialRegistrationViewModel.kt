package com.quavenor.welcome.register.trial

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel

/** The model of the trial (anonymous) registration screen: whether the registration is under way ([progress]). */
class TrialRegistrationViewModel : BaseViewModel() {

    val progress = MutableLiveData(false)

    /** The same as [progress]. */
    val progressData: MutableLiveData<Boolean> get() = progress

    companion object {
        /** The log tag of the trial registration screen. */
        const val TAG = "TrialRegistrationViewModel"
    }
}
