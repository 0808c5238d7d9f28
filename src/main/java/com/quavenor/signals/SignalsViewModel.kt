package com.quavenor.signals

import com.quavenor.core.microservices.pricemovements.response.Signal
import androidx.lifecycle.MutableLiveData
import app.compose.ActionLambda
import app.dispatch.AssetRepository
import app.functions11.SwitchFunction1
import app.functions3.ForwardingCallback
import app.logging.Logger2
import com.quavenor.core.rx.RxSchedulers
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.atomic.AtomicReference
import org.reactivestreams.Publisher
import io.reactivex.processors.PublishProcessor
import signals.SignalItem
import signals.SignalsPairCombiner
import viewmodel.BaseViewModel

/** The view model of the signals screen: the price movement signals of the user's assets. */
class SignalsViewModel : BaseViewModel() {

    /** The filters the user picks, in turn. */
    val filters: PublishProcessor<SignalFilter> = PublishProcessor.create()

    /** The same processor as [filters]. */
    val filterProcessor: PublishProcessor<SignalFilter> get() = filters

    /** The subscriptions of the signal feed; they end when this view model is cleared. */
    val disposables = CompositeDisposable().also { addDisposable(it) }

    /** What the screen shows now. */
    val viewState = MutableLiveData<SignalsViewState>()

    /** Each new signal whose asset is known, as the item to announce. */
    val signalEvents = MutableLiveData<SignalItem>()

    init {
        // The first commit's signal feed (ForwardingCallback) gives the list's updates; each is
        // paired with the assets known then (first-commit SignalsPairCombiner) and folded into the
        // state shown (SwitchFunction1).
        val shown = AtomicReference<SignalsViewState?>()
        val fold = SwitchFunction1(6, shown, this)
        disposables.add(
            Flowable.create(ForwardingCallback(this, 0), BackpressureStrategy.BUFFER)
                .concatMap { update -> AssetRepository.getAllAssetsByType().take(1)
                    .map { @Suppress("UNCHECKED_CAST") SignalsPairCombiner().apply(update as Action, it as Map<String, Int>) } }
                .concatMap { @Suppress("UNCHECKED_CAST") (fold(it) as Publisher<SignalsViewState>) }
                // Each state is shown through the first-commit ActionLambda kind 11 (it sets viewState, on the main thread).
                .observeOn(RxSchedulers.main)
                .subscribe({ ActionLambda(this, 11).invoke(it) }, { Logger2.logError(TAG, "Error observing signals", it) })
        )
    }

    /** Picks the signals to list: passes [filter] on to [filters]. */
    fun setSignalsFilter(filter: SignalFilter) {
        filters.onNext(filter)
    }

    companion object {
        const val TAG = "SignalsViewModel"

        /** What the user does on the signals screen. */
        sealed interface Action {
            /** A new signal: the first commit's feed (SwitchFunction kind 9) makes it, as the list's [Update.NewSignal]. */
            class SignalSelected(signal: Signal) : SignalsData.Item(signal), Action
        }

        /**
         * What changes the signals list: a new [filter] with the [signals] it lets through, or one new [signal]; the
         * action that the first commit pairs with the assets (SignalsPairCombiner) and folds (SwitchFunction1).
         */
        sealed class Update : Action {
            class FilterChanged(val filter: SignalFilter, val signals: List<Signal>) : Update()

            open class NewSignal(val signal: Signal) : Update()
        }

        /** The outcome of loading the signals: those loaded for a [Loaded.filter]. */
        sealed class Result {
            class Loaded(val filter: SignalFilter, val signals: List<*>) : Result()
        }

        /** The signals the screen lists: one [Item] per signal, each a new signal's update. */
        class SignalsData(val items: List<Item>) {
            open class Item(signal: Signal) : Update.NewSignal(signal)
        }
    }
}
