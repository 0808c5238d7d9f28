package com.quavenor.promo_centre.ui.info

import androidx.lifecycle.MutableLiveData
import app.lambda.ProtocolErrorParser
import com.quavenor.core.LazyString
import com.quavenor.promocode.data.requests.models.PromoCodeDetails
import com.quavenor.promocode.data.requests.models.Promocode
import io.reactivex.processors.PublishProcessor
import promo.centre.ui.PromoInfoState
import viewmodel.BaseViewModel

/** The view model of [PromoCentreInfoDialog]: the error text shown when accepting the offer fails. */
class PromoCentreInfoViewModel : BaseViewModel() {
    /** Finds the server's answer in a failed request. */
    val errorParser: ProtocolErrorParser = ProtocolErrorParser

    /** The error shown to the user; empty until a request fails. */
    val errorText = MutableLiveData<LazyString>()

    /** The state of the dialog's controls; empty until a request ends. */
    @JvmField
    val infoState = MutableLiveData<PromoInfoState>()

    /** The same as [infoState]. */
    val state: MutableLiveData<PromoInfoState>
        get() = infoState

    /** The details of the promocode shown, once loaded; null before. */
    var promoDetails: PromoCodeDetails? = null

    /** The same as [promoDetails]. */
    val details: PromoCodeDetails?
        get() = promoDetails

    /** Each promocode the dialog shows, once its details are loaded. */
    val promocodeUpdates: PublishProcessor<Promocode> = PublishProcessor.create()

    /** Whether the dialog has shown a promocode yet. */
    var isPromocodeShown: Boolean = false

    /** The controls' state for [promocode]: its button takes a click while the promocode is active. */
    fun toState(promocode: Promocode, details: PromoCodeDetails): PromoInfoState =
        PromoInfoState(promocode.isActive(), true, false)

    companion object {
        const val TAG = "PromoCentreInfoViewModel"
    }
}
