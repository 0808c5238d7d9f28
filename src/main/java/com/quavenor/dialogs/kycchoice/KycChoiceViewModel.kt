package com.quavenor.dialogs.kycchoice

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel

/**
 * The model of the [KycChoiceDialog]: whether a request of the dialog is running, and whether
 * the user may go on (no restriction asks for a confirmation first).
 */
class KycChoiceViewModel : BaseViewModel() {

    /** True while the dialog waits for the server. */
    @JvmField
    val progress = MutableLiveData<Boolean>()

    /** The same as [progress]. */
    val loading: MutableLiveData<Boolean>
        get() = progress

    /** True once nothing keeps the user from going on. */
    @JvmField
    val canProceed = MutableLiveData<Boolean>()

    companion object {
        @JvmField
        val TAG: String = KycChoiceViewModel::class.java.simpleName
    }
}
