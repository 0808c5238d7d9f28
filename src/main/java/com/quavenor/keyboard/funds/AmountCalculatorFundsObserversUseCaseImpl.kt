/*
 * Wires reactive sources into a Compose MutableState<FundsState> through extension functions.
 * Exposure and presets come from delegated use cases, while balance and max deal amount are
 * derived from balanceMediator and instrumentRepository. Each of the four functions subscribes on
 * every call, moves results to the main scheduler, writes a copied FundsState and registers the
 * subscription with the delegated disposable host. Calling one twice therefore adds a second live
 * subscription writing the same field.
 */
package com.quavenor.keyboard.funds

import amountcalculator.AmountCalculatorExposureUseCase
import amountfunds.AmountCalculatorFundsObserversUseCase
import amountfunds.AmountCalculatorPresetsUseCase
import amountfunds.FundsState
import android.util.Log
import androidx.compose.runtime.MutableState
import balance.BalanceMediator
import balance.toV2
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.rx.DisposableStateHost
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.instruments.InstrumentRepository
import io.reactivex.Flowable
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.subscribeBy
import logging.logTag

internal class AmountCalculatorFundsObserversUseCaseImpl(
    disposableUseCase: DisposableStateHost,
    amountCalculatorExposureUseCase: AmountCalculatorExposureUseCase,
    amountCalculatorPresetsUseCase: AmountCalculatorPresetsUseCase,
    private val balanceMediator: BalanceMediator,
    private val instrumentRepository: InstrumentRepository
) : AmountCalculatorFundsObserversUseCase,
    AmountCalculatorExposureUseCase by amountCalculatorExposureUseCase,
    AmountCalculatorPresetsUseCase by amountCalculatorPresetsUseCase,
    DisposableStateHost by disposableUseCase {

    companion object {
        val TAG = AmountCalculatorFundsObserversUseCaseImpl::class.logTag()
    }

    /**
     * An error sets exposure to null and terminates the stream, so it stays null afterwards.
     */
    override fun MutableState<FundsState>.bindExposure() {
        observeExposure()
            .observeOn(RxSchedulers.main)
            .subscribeBy(
                onError = { value = value.copy(exposure = null) },
                onNext = { value = value.copy(exposure = it) }
            )
            .addDisposable()
    }

    /**
     * Errors are only logged, so presets keep their last value.
     */
    override fun MutableState<FundsState>.bindPresets() {
        observePresets()
            .observeOn(RxSchedulers.main)
            .subscribeBy(
                onError = { Log.w(TAG, it) },
                onNext = { value = value.copy(presets = it) }
            )
            .addDisposable()
    }

    /**
     * combineLatest waits for both a balance and a selected instrument, then recomputes on either
     * change. For example, switching to another instrument type re-derives availableAmount from
     * the most recent balance.
     */
    override fun MutableState<FundsState>.observeBalance() {
        Flowables.combineLatest(
            balanceMediator.availableBalance().toV2(),
            instrumentRepository.observeSelectedInstrument().map { it.type }
        )
            .map { (balance, instrumentType) -> balanceMediator.availableAmount(balance, instrumentType) }
            .observeOn(RxSchedulers.main)
            .subscribeBy(
                onError = { Log.w(TAG, it) },
                onNext = { value = value.copy(balance = it) }
            )
            .addDisposable()
    }

    /**
     * Balances with a null currency are skipped through Flowable.empty, so maxDealAmount keeps its
     * previous value instead of being cleared.
     */
    override fun MutableState<FundsState>.observeMaxDealAmount() {
        balanceMediator.availableBalance().toV2()
            .flatMap { it.currency?.let { currency -> Flowable.just(currency) } ?: Flowable.empty() }
            .map(Currency::maxDealAmount)
            .observeOn(RxSchedulers.main)
            .subscribeBy(
                onError = { Log.w(TAG, it) },
                onNext = { value = value.copy(maxDealAmount = it) }
            )
            .addDisposable()
    }
}
