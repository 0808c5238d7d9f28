package com.quavenor.deposit.dark.perform.promocode.details

import androidx.lifecycle.MutableLiveData
import app.lambda.ProtocolErrorParser
import com.quavenor.promocode.data.analytics.PromocodeDepositAnalyticsImpl
import com.quavenor.core.LazyString
import com.quavenor.promocode.data.requests.models.Promocode
import viewmodel.BaseViewModel

/**
 * The model of a promocode's details screen on the deposit page: the [promocode] shown, whether a
 * request about it is running ([loading]), whether it was [activated], and the [errorMessage] of
 * the last failed request.
 */
class PromocodeDetailsViewModel(val promocode: Promocode) : BaseViewModel() {

    /** Reads the server's error (and its message) out of a failed request. */
    val errorParser = ProtocolErrorParser

    /** Where the screen's promocode events go. */
    val analytics = PromocodeDepositAnalyticsImpl()

    val errorMessage = MutableLiveData<LazyString>()

    val loading = MutableLiveData(false)

    /** The same as [loading]. */
    val progress: MutableLiveData<Boolean> get() = loading

    /** The same as [loading]. */
    val loadingData: MutableLiveData<Boolean> get() = loading

    val activated = MutableLiveData(false)

    /** The promocode shown, as the screen observes it; it is read from [promocode] when posted. */
    val promocodeState = PromocodeState(
        MutableLiveData<Promocode>(),
        com.quavenor.deposit.dark.perform.promocode.input.PromocodeInputProvider { promocode },
    )

    companion object {
        /** The log tag of the promocode details screen. */
        const val TAG = "PromocodeDetailsViewModel"
    }
}
