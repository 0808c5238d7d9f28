package com.quavenor.security

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel

/** The view model of the security screen: the settings it lists. Its log lines go under [TAG]. */
class SecurityViewModel : BaseViewModel() {

    /** The settings the screen lists, in the order shown. */
    val items = MutableLiveData<List<SecurityItemType>>()

    companion object {
        const val TAG = "SecurityViewModel"
    }
}
