package com.quavenor.deposit.crypto.address

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import com.google.common.base.Optional
import com.quavenor.core.microservices.billing.response.crypto.CryptoDeposit
import io.reactivex.processors.PublishProcessor
import viewmodel.BaseViewModel

/** The view model of the screen that shows the requisites (address) of a crypto deposit. */
class DepositCryptoRequisitesViewModel : BaseViewModel() {

    /** The id of the deposit whose requisites are shown. */
    var depositId: Long = 0L

    /** The deposit as last heard of from the server. */
    val deposit: MutableLiveData<CryptoDeposit> = MutableLiveData()

    /** The id of each set of requisites loaded; absent when none came. */
    val requisitesIdUpdates: PublishProcessor<Optional<*>> = PublishProcessor.create()

    /** The time left to pay, as mm:ss. */
    val timerText: MutableLiveData<String> = MutableLiveData()

    /** The colour the time left is shown in: [defaultColor], or [warningColor] near the end. */
    val timerColor: MutableLiveData<Int> = MutableLiveData()

    /** The time left's colour while there is time enough; the screen sets it from its theme. */
    val defaultColor: MutableLiveData<Int> = MutableLiveData()

    /** The time left's colour once [WARNING_THRESHOLD] or less is left; the screen sets it from its theme. */
    val warningColor: MutableLiveData<Int> = MutableLiveData()

    /** The QR code of the requisites, once drawn; null when there is none. */
    val bitmapData: MutableLiveData<Bitmap?> = MutableLiveData()

    /** The app's clock, by which the time left to pay is counted. */
    val timeProvider: time.TimeManager = com.quavenor.core.CoreServices.timeManager()

    /** Whether the countdown has ticked since the requisites were shown. */
    var timerStarted: Boolean = false

    /** Shows [deposit] as the deposit's new state. */
    fun updateDeposit(deposit: CryptoDeposit) {
        this.deposit.postValue(deposit)
    }

    /** The server said the deposit changed: the same as [updateDeposit]. */
    fun onDepositUpdated(deposit: CryptoDeposit) = updateDeposit(deposit)

    /** What the QR code of the requisites is drawn from: its text and its side in pixels. */
    data class Data(val content: String, val size: Int)

    companion object {
        /** Milliseconds left from which the time left is shown in the warning colour. */
        const val WARNING_THRESHOLD: Long = 60_000L
    }
}
