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

    /** The promocode the dialog describes, once known; null before. */
    var promoSource: Promocode? = null

    /** True while the promocode's details are loading. */
    val progressVisible = MutableLiveData<Boolean>(false)

    /**
     * The controls' state for [promocode] and its [details]: as [toState] once the promocode is
     * known; before, the button takes no click and the dialog may be closed.
     */
    fun buildState(promocode: Promocode?, details: PromoCodeDetails): PromoInfoState =
        if (promocode != null) toState(promocode, details) else PromoInfoState(false, true, false)

    /** The countdowns the dialog shows. */
    val timers = Timers()

    /** Counts time down for the dialog. */
    class Timers {
        /** The seconds left from [seconds] down to 0, one value a second, the first at once. */
        fun remaining(seconds: Long): io.reactivex.Flowable<Long> =
            io.reactivex.Flowable.intervalRange(0L, maxOf(seconds, 0L) + 1, 0L, 1L, java.util.concurrent.TimeUnit.SECONDS)
                .map { maxOf(seconds, 0L) - it }
    }

    /** Whether the dialog has shown a promocode yet. */
    var isPromocodeShown: Boolean = false

    /** The controls' state for [promocode]: its button takes a click while the promocode is active. */
    fun toState(promocode: Promocode, details: PromoCodeDetails): PromoInfoState =
        PromoInfoState(promocode.isActive(), true, false)

    companion object {
        const val TAG = "PromoCentreInfoViewModel"
    }
}
