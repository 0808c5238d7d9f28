package com.quavenor.instrument.nonexpirable

import androidx.lifecycle.ViewModelProvider
import com.quavenor.instrument.InstrumentFragment
import viewmodel.BaseViewModel

/** The model of the non-expirable (CFD, forex, crypto) deal panel, one per instrument screen. */
class NonExpirableViewModel : BaseViewModel() {

    companion object {
        /** The log tag of the non-expirable deal panel. */
        const val TAG = "NonExpirableViewModel"

        /** The screen's model, kept in the fragment's store. */
        fun get(fragment: InstrumentFragment): NonExpirableViewModel =
            ViewModelProvider(fragment).get(NonExpirableViewModel::class.java)
    }
}
