package com.quavenor.profile.account.delete.requested

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel

/** The screen of an account whose deletion was requested. */
class DeleteAccountViewModel : BaseViewModel() {

    /** True while a request of the screen is under way. */
    @JvmField
    val loading = MutableLiveData<Boolean>()

    /** The screen's navigation commands. */
    @JvmField
    val navigation = app.navigation.NavigationEmitter()
}
