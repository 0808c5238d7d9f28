package com.quavenor.instrument.confirmation.digital

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.quavenor.core.microservices.trading.response.asset.Asset
import logging.tagOf

/**
 * State of the digital option confirmation screen. The app's callbacks post into its live data,
 * the selected asset and the formatted time of the selected expiration.
 */
class DigitalConfirmationViewModel : ViewModel() {

    /** The asset of the selected instrument. */
    val selectedAsset = MutableLiveData<Asset>()

    /** The selected expiration, formatted as a time. */
    val expirationText = MutableLiveData<String>()

    /** The amount of the deal, as the confirmation stream gives it. */
    val amountData = MutableLiveData<Any?>()

    /** The profit of the deal, as the confirmation stream gives it. */
    val profitData = MutableLiveData<Any?>()

    /** The state of the whole screen as the confirmation stream last computed it. */
    interface State

    /** The last state of the screen. */
    val state = MutableLiveData<State>()

    /** Gives the view model kept in an owner's store, made there on first use. */
    class Factory {
        fun get(owner: ViewModelStoreOwner): DigitalConfirmationViewModel =
            ViewModelProvider(owner).get(DigitalConfirmationViewModel::class.java)
    }

    companion object {
        val TAG: String = tagOf(DigitalConfirmationViewModel::class)

        @JvmField
        val factory = Factory()
    }
}
