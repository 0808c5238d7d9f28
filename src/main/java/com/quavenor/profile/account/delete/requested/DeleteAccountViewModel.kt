package com.quavenor.profile.account.delete.requested

import androidx.lifecycle.MutableLiveData
import app.callbacks5.ActionCallback
import app.emailconfirm.di.OtpStatusRunnable
import app.portfolio.order.MultiCaseAction
import base.BaseViewModel
import com.quavenor.profile.account.delete.data.AccountDeletionRequests
import logging.Logger2

/** The screen of an account whose deletion was requested. */
class DeleteAccountViewModel : BaseViewModel() {

    /** True while a request of the screen is under way. */
    @JvmField
    val loading = MutableLiveData<Boolean>()

    /** The screen's navigation commands. */
    @JvmField
    val navigation = app.navigation.NavigationEmitter()

    /**
     * The money left is to be withdrawn: the deletion's state is read once more (`get-forget-user-status`), [loading]
     * meanwhile (first-commit ActionCallback kind 8, OtpStatusRunnable), then the screen is told to open the withdrawal
     * (code 12, first-commit MultiCaseAction's default case).
     */
    fun withdraw() {
        AccountDeletionRequests().fetchState()
            .doOnSubscribe { ActionCallback(this, 8).invoke(it) }
            .doFinally(OtpStatusRunnable(this, 1))
            .subscribe({ MultiCaseAction(this, 4).invoke() }, { Logger2.error("DeleteAccountViewModel", it) })
            .autoDispose()
    }
}
