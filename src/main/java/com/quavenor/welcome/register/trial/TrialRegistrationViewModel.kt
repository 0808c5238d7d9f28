package com.quavenor.welcome.register.trial

import androidx.lifecycle.MutableLiveData
import com.quavenor.core.LazyString
import com.quavenor.welcome.WelcomeStateViewModel
import viewmodel.BaseViewModel

/** The model of the trial (anonymous) registration screen: whether the registration is under way ([progress]). */
class TrialRegistrationViewModel : BaseViewModel() {

    val progress = MutableLiveData(false)

    /** The same as [progress]. */
    val progressData: MutableLiveData<Boolean> get() = progress

    /** The error of the last failed registration; null while there is none. */
    val errorData = MutableLiveData<LazyString?>()

    /** The state of the welcome flow the registration runs in; the screen sets it when it opens. */
    lateinit var welcomeState: WelcomeStateViewModel

    /** Where the registration's outcome goes: the state of the welcome flow. */
    fun authNavigator(): WelcomeStateViewModel = welcomeState

    companion object {
        /** The log tag of the trial registration screen. */
        const val TAG = "TrialRegistrationViewModel"
    }
}
