package com.quavenor.profile.account.delete.requested

import androidx.lifecycle.MutableLiveData
import app.portfolio.order.MultiCaseAction
import base.BaseViewModel

/** The screen of an account whose deletion was requested. */
class DeleteAccountViewModel : BaseViewModel() {

    /** True while a request of the screen is under way. */
    @JvmField
    val loading = MutableLiveData<Boolean>()

    /** The screen's navigation commands. */
    @JvmField
    val navigation = app.navigation.NavigationEmitter()

    /** The money left is to be withdrawn: the screen is told to open the withdrawal (code 12, first-commit MultiCaseAction's default case). */
    fun withdraw() {
        MultiCaseAction(this, 4).invoke()
    }
}
