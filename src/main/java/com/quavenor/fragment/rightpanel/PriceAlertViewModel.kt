package com.quavenor.fragment.rightpanel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.fragment.rightpanel.data.AlertRepeat
import viewmodel.BaseViewModel

/**
 * The price-alert form of the right panel, one per activity: the asset the alert is set on, the
 * price typed for it, and the outcome of creating or updating it.
 */
class PriceAlertViewModel : BaseViewModel() {

    /** The asset the alert is set on; null until one is chosen. */
    var asset: Asset? = null

    /** The same as [asset]. */
    val selectedAsset: Asset? get() = asset

    /** The asset whose alerts the panel shows; null closes them. */
    val alertTarget = MutableLiveData<Asset?>()

    /** The price typed for the alert. */
    @JvmField
    val alertPrice = AlertPrice()

    /** The outcome of the last create or update: its message, and true when it succeeded. */
    val resultMessage = MutableLiveData<Pair<String?, Boolean>>()

    /** The same stream as [resultMessage]; failures are posted here too. */
    val errorMessage: MutableLiveData<Pair<String?, Boolean>> get() = resultMessage

    /** True while an alert is being sent. */
    val isLoading = MutableLiveData<Boolean>()

    /** How often the alert fires; none chosen at first. */
    val selectedRepeat = MutableLiveData<AlertRepeat>()

    /** The price offered for a new alert before the user types one; null when none is. */
    var alertProposal: Double? = null

    /** Asks the form to focus its price field; null clears the request. */
    val fieldFocusEvent = MutableLiveData<Unit?>()

    /** Whether the alert form shows; it hides when the asset goes away. */
    val alertFormVisibilityState = MutableLiveData<Boolean>()

    /** Holds the alert's price; null clears the field. */
    class AlertPrice {
        val value = MutableLiveData<Double?>()

        fun update(price: Double?) = value.postValue(price)
    }

    /** A price alert that fired: on [asset] at the price [value], at [timestamp] (ms), the price having moved by [change]. */
    data class FiredAlert(val asset: Asset, val value: Double, val timestamp: Long, val change: Double)

    companion object {
        const val TAG = "PriceAlertViewModel"

        /** The price alerts that fired, the latest kept for each new observer. */
        @JvmStatic
        val firedAlerts: io.reactivex.processors.BehaviorProcessor<FiredAlert> =
            io.reactivex.processors.BehaviorProcessor.create()

        /** Makes the alert fired on [asset] at [value] and hands it to the observers of [firedAlerts]. */
        @JvmStatic
        fun createAlert(asset: Asset, value: Double, timestamp: Long, change: Double): FiredAlert =
            FiredAlert(asset, value, timestamp, change).also { firedAlerts.onNext(it) }

        /** The activity's one model, made on first use. */
        @JvmStatic
        operator fun get(activity: FragmentActivity): PriceAlertViewModel =
            ViewModelProvider(activity).get(PriceAlertViewModel::class.java)
    }
}
