package com.quavenor.instrument.expirations.forex

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel

/** The model of the forex expiration chooser: the expirations offered. */
class ForexExpirationChooserViewModel : BaseViewModel() {

    /** The expirations offered, as the expiration stream last gave them. */
    @JvmField
    val expirations = MutableLiveData<List<Any?>>()

    companion object {
        const val TAG = "ForexExpirationChooserViewModel"
    }
}
