package com.quavenor.instrument.confirmation.binary

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.callbacks4.SwitchedMapper
import app.emailconfirm.di.MultiTargetConsumer
import app.functions3.DispatchFunction1
import app.functions3.TpslConfig
import binaryrequests.BinaryOptionsRequests
import com.quavenor.core.data.model.Direction
import com.quavenor.core.data.requests.BinaryOptionsRequestsImpl
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.microservices.trading.response.OpenOptionResult
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import logging.tagOf
import java.util.concurrent.TimeUnit

/**
 * State of the binary option confirmation screen. The app's callbacks post into its live data: the
 * asset of the confirmed option and the URL the screen opens.
 */
class BinaryConfirmationViewModel : ViewModel() {

    /** The asset of the option being confirmed. */
    val asset = MutableLiveData<Asset>()

    /** The chosen expiration as the screen shows it: its own label, or its time. */
    val expirationText = MutableLiveData<String>()

    /** The URL that the screen opens. */
    val urlData = MutableLiveData<String>()

    /** What the confirmation shows now. */
    val state = MutableLiveData<ConfirmationState>()

    /** The inputs of the confirmation that follow the chosen option. */
    class Inputs {
        /** The expirations that the confirmation offers. */
        val expirations = Expirations()
    }

    /** The expirations offered, kept and emitted; [switchTo] replaces them. */
    class Expirations {
        val values: io.reactivex.processors.BehaviorProcessor<Any> = io.reactivex.processors.BehaviorProcessor.createDefault(emptyList<Any>())

        /** Replaces the expirations with what [mapper] makes of the current ones, and answers the new ones. */
        fun switchTo(mapper: io.reactivex.functions.Function<Any, Any?>): Any {
            val next = mapper.apply(values.value ?: emptyList<Any>()) ?: emptyList<Any>()
            values.onNext(next)
            return next
        }
    }

    private val inputs = Inputs()

    fun inputs(): Inputs = inputs

    /** A state of the confirmation as the confirmation stream posts it; the screen draws it. */
    open class ConfirmationState

    /** Where the confirmation is shown: the [context] its messages are made in (the application's). */
    class Screen(val context: android.content.Context)

    /** Where the confirmation is shown ([Screen]). */
    fun screen(): Screen = Screen(com.quavenor.core.CoreServices.application())

    /** The options' requests that the buys are sent with. */
    private val requests: BinaryOptionsRequests = BinaryOptionsRequestsImpl(false)

    /** The buys still waiting for their answer; dropped with the model. */
    private val buys = CompositeDisposable()

    /**
     * Buys an option of [asset] in [direction] for [amount], paid from the selected balance and
     * expiring at [expiration] (ms), at [profitPercent]. The buy sound plays as the request goes out;
     * the answer is logged, or shown as a trade error when the server refuses the option.
     */
    fun buy(asset: Asset, direction: Direction, amount: Double, expiration: Long, profitPercent: Int) =
        send(asset) {
            requests.openOption(
                it, asset.activeId, asset.instrumentType, TimeUnit.MILLISECONDS.toSeconds(expiration),
                amount, direction, profitPercent, 0.0, 0.0, 0L
            )
        }

    /**
     * Buys a blitz option of [asset]: as [buy], but it expires the [expiration]'s duration after the
     * buy (the first commit's open-option with the expiration's size).
     */
    fun buy(asset: Asset, direction: Direction, amount: Double, expiration: TradingExpiration, profitPercent: Int) =
        send(asset) {
            requests.openOptionWithExpiration(
                it, asset.activeId, asset.instrumentType, amount, expiration, direction, profitPercent, 0.0, 0.0, 0L
            )
        }

    /**
     * Sends the buy that [open] makes from the selected balance's id, with its sound and its answer's handling; a
     * refused buy is logged and shown as a trade error ([SwitchedMapper] kind 14, through the consumer that first-commit
     * [MultiTargetConsumer] makes of it with its last kind, the one that names this model).
     */
    private fun send(asset: Asset, open: (Long) -> Single<OpenOptionResult>) {
        this.asset.value = asset
        buys.add(
            balance.BalanceMediator.observeSelectedBalance().firstOrError()
                .flatMap { open(it.balanceId) }
                .doOnSubscribe { DispatchFunction1(null, 2).invoke(it) }
                .subscribeOn(RxSchedulers.background)
                .observeOn(RxSchedulers.main)
                .subscribe({ TpslConfig(9).invoke(it) }, MultiTargetConsumer(SwitchedMapper(this, 14), 5))
        )
    }

    override fun onCleared() {
        buys.clear()
        super.onCleared()
    }

    companion object {
        val TAG: String = tagOf(BinaryConfirmationViewModel::class)

        /** Returns the view model instance in scope of [activity], one per activity. */
        fun get(activity: FragmentActivity): BinaryConfirmationViewModel =
            ViewModelProvider(activity).get(BinaryConfirmationViewModel::class.java)
    }
}
