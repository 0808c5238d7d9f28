package com.quavenor.instrument.confirmation.binary

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quavenor.core.microservices.trading.response.asset.Asset
import logging.tagOf

/**
 * State of the binary option confirmation screen. The app's callbacks post into its live data: the
 * asset of the confirmed option and the URL the screen opens.
 */
class BinaryConfirmationViewModel : ViewModel() {

    /** The asset of the option being confirmed. */
    val asset = MutableLiveData<Asset>()

    /** The URL that the screen opens. */
    val urlData = MutableLiveData<String>()

    companion object {
        val TAG: String = tagOf(BinaryConfirmationViewModel::class)

        /** Returns the view model instance in scope of [activity], one per activity. */
        fun get(activity: FragmentActivity): BinaryConfirmationViewModel =
            ViewModelProvider(activity).get(BinaryConfirmationViewModel::class.java)
    }
}
