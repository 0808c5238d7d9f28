package com.quavenor.withdrawal.method.oneclick

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel

/** The view model of the one-click withdrawal method screen. */
open class OneClickMethodViewModel : BaseViewModel() {

    /** Becomes true once the user has confirmed the withdrawal. */
    val isConfirmed: MutableLiveData<Boolean> = MutableLiveData(false)
}
