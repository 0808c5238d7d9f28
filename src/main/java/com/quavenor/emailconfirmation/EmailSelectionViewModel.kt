package com.quavenor.emailconfirmation

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Shared by the screens of one activity around an e-mail confirmation: [confirmed] turns true once
 * the address is confirmed.
 */
class EmailSelectionViewModel : ViewModel() {

    val confirmed = MutableLiveData<Boolean>()

    companion object {
        /** The activity's instance, shared by all its fragments. */
        fun get(activity: FragmentActivity): EmailSelectionViewModel =
            ViewModelProvider(activity)[EmailSelectionViewModel::class.java]
    }
}
