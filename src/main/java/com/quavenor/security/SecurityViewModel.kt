package com.quavenor.security

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel

/** The view model of the security screen: the settings it lists. Its log lines go under [TAG]. */
class SecurityViewModel : BaseViewModel() {

    /** The settings the screen lists, in the order shown. */
    val items = MutableLiveData<List<SecurityItemType>>()

    companion object {
        const val TAG = "SecurityViewModel"

        /**
         * The settings to list, in the order shown; changing the password is listed only when
         * [hasPassword] (the account has one to change).
         */
        @JvmStatic
        fun buildItems(hasPassword: Boolean): List<SecurityItemType> = buildList {
            add(SecurityItemType.TWO_FACTOR)
            add(SecurityItemType.PASSCODE)
            add(SecurityItemType.ACTIVE_SESSIONS)
            if (hasPassword) add(SecurityItemType.CHANGE_PASS)
        }
    }
}
