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

    /** The state of the dialog's controls; empty until a request ends. It also carries the dialog's actions ([InfoState]). */
    @JvmField
    val infoState = InfoState()

    /**
     * The state of the dialog's controls ([PromoInfoState]), with the dialog's button actions: the
     * [provider] that makes them (a [promo.PromoActionProvider]; none until the dialog sets one) and
     * the [liveData] that the chosen action is posted to, for the dialog to run.
     */
    class InfoState : MutableLiveData<PromoInfoState>() {
        var provider: Any? = null

        val liveData = MutableLiveData<Any?>()
    }

    /** What the dialog was opened for: the promo code's id ([Args.promoId]); 0 until the dialog sets it. */
    var args = Args(0L)

    /** The dialog's arguments: the id of the promo code it describes. */
    data class Args(val promoId: Long)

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
