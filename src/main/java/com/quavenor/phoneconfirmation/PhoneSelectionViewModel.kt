package com.quavenor.phoneconfirmation

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import livedata.MutableLiveData2
import viewmodels.ViewModelHelper

class PhoneSelectionViewModel : ViewModel() {
    private val clickEvent = MutableLiveData2<Boolean>()
    val clickEvents: MutableLiveData2<Boolean> = clickEvent
    private val errorEvent = MutableLiveData2<Any>()
    val errorEvents: MutableLiveData2<Any> = errorEvent
    private val progressState = MutableLiveData2<Boolean>()
    val progressStates: MutableLiveData2<Boolean> = progressState

    /** Set to true when the screen is to go on to its next step (the phone's country is known). */
    val navigateTo = MutableLiveData2<Boolean>()

    /** Two-step sign-in by phone is on now: tells the screens waiting for it. */
    fun onPhone2FAEnabled() {
        clickEvent.postValue(true)
    }

    fun showError(error: Any?) {
        if (error != null) errorEvent.postValue(error)
    }

    companion object {
        fun get(activity: FragmentActivity): PhoneSelectionViewModel {
            // Stored under key "a" with the activity as owner, so fragments of one activity share
            // one instance; the cast assumes the helper returns this class.
            return ViewModelHelper.get(activity, "a", activity, PhoneSelectionViewModel::class.java) as PhoneSelectionViewModel
        }
    }
}
