package com.quavenor.security

import androidx.lifecycle.MutableLiveData
import app.dispatch3.ValueMapper
import com.quavenor.core.CoreServices
import viewmodel.BaseViewModel
import viewmodel.ViewModelCallbacks

/** The view model of the security screen: the settings it lists. Its log lines go under [TAG]. */
class SecurityViewModel : BaseViewModel() {

    /** The settings the screen lists, in the order shown. */
    val items = MutableLiveData<List<SecurityItemType>>()

    init {
        // The rows follow the user's KYC steps: present or not (first-commit ViewModelCallbacks kind 2
        // posts them, ValueMapper kind 2 logs a failure).
        val rows = ViewModelCallbacks(this, 2)
        val onError = ValueMapper(2)
        (CoreServices.component().kycRepository() as app.account.KycRepository).observeCustomerStepsOrEmpty()
            .subscribe({ rows(it) }, { onError(it) })
            .untilDestroy()
    }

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
