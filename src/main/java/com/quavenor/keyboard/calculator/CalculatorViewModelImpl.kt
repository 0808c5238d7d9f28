/*
 * Keeps the amount calculator's state in one Compose mutable state and updates it from keypad
 * input, focus changes and several Rx streams. Keypad handling and the first state come from
 * delegated use cases, and onKeyPressed hands the current state to applyKeypadNumber or
 * applyKeypadItem and stores what comes back. The init block subscribes to the initial state, deal
 * limits, exposure, balance and currency minor units. Each subscription moves to the main
 * scheduler before writing and is registered through addDisposable on the delegated disposable
 * host. Every writer replaces the whole state with a copy of the latest value, so a stream changes
 * only its own field and keeps what the others wrote.
 */
package com.quavenor.keyboard.calculator

import amountcalculator.AmountCalculatorExposureUseCase
import amountcalculator.AmountCalculatorInitialStateUseCase
import amountcalculator.AmountCalculatorKeypadUseCase
import amountcalculator.CalculatorState
import amountcalculator.CalculatorViewModel
import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import balance.BalanceMediator
import balance.toV2
import com.quavenor.core.data.mediators.AvailableBalanceData
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.rx.DisposableStateHost
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.instruments.InstrumentRepository
import com.quavenor.keyboard.calculator.models.KeyboardFocusedField
import com.quavenor.widgets_compose.keypad.data.KeypadItem
import com.quavenor.widgets_compose.keypad.data.KeypadNumber
import deals.DealLimits
import io.reactivex.Flowable
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.subscribeBy
import keypad.UnitEvent
import kotlin.NoWhenBranchMatchedException
import logging.logTag

internal class CalculatorViewModelImpl(
    private val balanceMediator: BalanceMediator,
    instrumentRepository: InstrumentRepository,
    private val disposableUseCase: DisposableStateHost,
    amountCalculatorKeypadUseCase: AmountCalculatorKeypadUseCase,
    amountCalculatorExposureUseCase: AmountCalculatorExposureUseCase,
    amountCalculatorCalculatorInitialStateUseCase: AmountCalculatorInitialStateUseCase,
    private val dealLimits: DealLimits
) : CalculatorViewModel,
    AmountCalculatorKeypadUseCase by amountCalculatorKeypadUseCase,
    AmountCalculatorExposureUseCase by amountCalculatorExposureUseCase,
    AmountCalculatorInitialStateUseCase by amountCalculatorCalculatorInitialStateUseCase,
    DisposableStateHost by disposableUseCase {

    /**
     * Starts from the initial use case's state. The same object is returned as read-only State by
     * getStateHolder, and all updates in this class go through it.
     */
    val stateHolder = mutableStateOf(amountCalculatorCalculatorInitialStateUseCase.state)

    override fun onKeyPressed(key: UnitEvent) {
        // Any UnitEvent that is neither a KeypadNumber nor a KeypadItem throws instead of being
        // ignored.
        stateHolder.value = when (key) {
            is KeypadNumber -> applyKeypadNumber(stateHolder.value, key)
            is KeypadItem -> applyKeypadItem(stateHolder.value, key)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Only gaining focus changes the field. Losing focus leaves it unchanged, and clearFocus is
     * what resets it to NONE; the same rule holds for onAmountFocused.
     */
    override fun onCoefficientFocused(isFocused: Boolean) {
        if (isFocused) {
            stateHolder.value = stateHolder.value.copy(
                focusedField = KeyboardFocusedField.COEFFICIENT
            )
        }
    }

    override fun onAmountFocused(isFocused: Boolean) {
        if (isFocused) {
            stateHolder.value = stateHolder.value.copy(
                focusedField = KeyboardFocusedField.AMOUNT
            )
        }
    }

    override fun clearFocus() {
        stateHolder.value =
            stateHolder.value.copy(focusedField = KeyboardFocusedField.NONE)
    }

    override fun getStateHolder(): State<CalculatorState> = stateHolder

    /**
     * Subscriptions start during construction, so every injected source must be usable before the
     * object is returned. The deal-limits stream below drops balances whose currency is null.
     * Because it uses combineLatest, it yields limits only once both a currency and an instrument
     * change have arrived, and then recomputes on either one.
     */
    init {
        // Receives the state as it is at construction. On success it replaces the whole state, not
        // a single field.
        observeInitialState(stateHolder.value)
            .observeOn(RxSchedulers.main)
            .subscribeBy(
                onError = { Log.w(TAG, it) },
                onSuccess = { stateHolder.value = it }
            )
            .addDisposable()

        // Deal limits depend on the balance currency and the selected instrument
        Flowables.combineLatest(
            balanceMediator.availableBalance().toV2()
                .flatMap { it.currency?.let { currency -> Flowable.just(currency) } ?: Flowable.empty() },
            instrumentRepository.observeInstrumentChanges(InstrumentRepository.expirationChanged)
        ) { currency, instrument -> dealLimits.calculate(currency, instrument) }
            .observeOn(RxSchedulers.main)
            .subscribeBy(
                onError = { Log.w(TAG, it) },
                onNext = { stateHolder.value = stateHolder.value.copy(limits = it) }
            )
            .addDisposable()

        // An exposure error clears exposure to null instead of logging. Since the stream ends
        // there, the field stays null.
        amountCalculatorExposureUseCase.observeExposure()
            .observeOn(RxSchedulers.main)
            .subscribeBy(
                onError = { stateHolder.value = stateHolder.value.copy(exposure = null) },
                onNext = { stateHolder.value = stateHolder.value.copy(exposure = it) }
            )
            .addDisposable()

        balanceMediator.observeBalanceChanges()
            .observeOn(RxSchedulers.main)
            .subscribeBy(
                onError = { Log.w(TAG, it) },
                onNext = { stateHolder.value = stateHolder.value.copy(balance = it) }
            )
            .addDisposable()

        // Each available-balance emission is reduced to its currency's minor units and stored in
        // minorUnits. Errors are only logged and end this stream.
        balanceMediator.availableBalance().toV2()
            .map(AvailableBalanceData::currency)
            .map(Currency::minorUnits)
            .observeOn(RxSchedulers.main)
            .subscribeBy(
                onError = { Log.w(TAG, it) },
                onNext = { stateHolder.value = stateHolder.value.copy(minorUnits = it) }
            )
            .addDisposable()
    }

    companion object {
        val TAG = CalculatorViewModel::class.logTag()
    }
}
