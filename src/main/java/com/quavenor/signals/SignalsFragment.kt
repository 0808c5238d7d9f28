package com.quavenor.signals

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.hor.managers.tab.TabHelper
import signals.SignalItem

/** The list of price movement signals, filtered by [SignalsViewModel]. */
class SignalsFragment : IQFragment() {

    /** The screen's model, kept in the fragment's store. */
    val viewModel: SignalsViewModel by lazy { ViewModelProvider(this).get(SignalsViewModel::class.java) }

    companion object {
        /** The signal last asked to be shown; the chart draws it over its asset. */
        @JvmField
        val shownSignal = MutableLiveData<SignalItem>()

        /** Opens the signal's asset in a selected tab and asks the chart to show [signal]. */
        @JvmStatic
        fun showSignal(signal: SignalItem) {
            TabHelper.getInstance().openAsset(signal.asset, true)
            shownSignal.postValue(signal)
        }
    }
}
