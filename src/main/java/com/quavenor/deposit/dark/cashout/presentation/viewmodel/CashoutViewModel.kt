package com.quavenor.deposit.dark.cashout.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.actions2.MixedEventFunction
import app.callbacks.ActionHandler
import app.cashout.CashoutMethodItem
import app.dispatch2.DispatchingFunction
import com.quavenor.core.microservices.billing.CashBoxRequests
import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling
import com.quavenor.deposit.dark.cashout.domain.AmountBonusState
import com.quavenor.deposit.dark.cashout.domain.CashoutAmountBonusUseCase
import com.quavenor.deposit.dark.cashout.domain.CashoutCurrencyUseCaseImpl
import com.quavenor.deposit.dark.cashout.domain.CashoutMethodsUseCase
import io.reactivex.Flowable
import analytics.Analytics as EventTracker
import app.popup.PopupRepository
import com.quavenor.deposit.dark.cashout.presentation.CashoutPresenter
import navigation.NavigationHolder

/**
 * The cash-out screen's view model as its click and event handlers reach it: the screen's
 * [navigation] (commands for the fragment, built on the [CashoutPresenter]), its [analytics] and the
 * cashback popup it was opened from ([cashback]), the cash-out methods' use case ([methodsUseCase]),
 * and the currency ([currencyUseCase]) and amount and bonus ([amountBonusUseCase]) use cases.
 */
class CashoutViewModel(
    presenter: CashoutPresenter,
    val analytics: Analytics,
    val cashback: CashbackPopup,
    val methodsUseCase: CashoutMethodsUseCase,
    val currencyUseCase: CashoutCurrencyUseCaseImpl,
    val amountBonusUseCase: CashoutAmountBonusUseCase,
) : ViewModel() {

    val navigation = NavigationHolder<CashoutPresenter>(presenter)

    private val methodRows = MutableLiveData<List<CashoutMethodItem>>()

    /**
     * The cash-out method rows: the user's cashbox ("get-cashbox") as app.callbacks.ActionHandler
     * (kind 13) lists it (at most three methods, no crypto, the first selected), then with each
     * update of [methodsUseCase] applied. The offer's show is reported once the cashbox comes
     * (app.actions2.MixedEventFunction kind 8); a failed load is logged
     * (app.dispatch2.DispatchingFunction kind 7) and leaves no rows.
     */
    val methods: LiveData<List<CashoutMethodItem>>
        get() = methodRows

    private val currencyRows = MutableLiveData<List<CurrencyBilling>>()

    /** The cashbox's currencies, which the currency input's tooltip lists. */
    val currencies: LiveData<List<CurrencyBilling>>
        get() = currencyRows

    private val amountBonusState = MutableLiveData<AmountBonusState>()

    /**
     * The amount and bonus of the offer: the first bonus preset of the cash-out's currency
     * ("get-deposit-bonus-presets") and the bonus it gives, then each amount or preset set.
     */
    val amountBonus: LiveData<AmountBonusState>
        get() = amountBonusState

    private val amountBonusLoad = amountBonusUseCase.observeState()
        .subscribe({ amountBonusState.postValue(it) }, { DispatchingFunction(7).invoke(it) })

    private val methodsLoad = CashBoxRequests.requestCashBox().toFlowable()
        .doOnNext { MixedEventFunction(this, 8).invoke(it) }
        .doOnNext { currencyRows.postValue(it.currencies) }
        // The cash-out's currency is the cashbox's first one (app.suggestions.StreamHandler kind 9).
        .doOnNext { cashbox -> cashbox.currencies.firstOrNull()?.let { currencyUseCase.select(it) } }
        .switchMap {
            @Suppress("UNCHECKED_CAST")
            ActionHandler(methodsUseCase, 13).invoke(it) as Flowable<List<CashoutMethodItem>>
        }
        .subscribe({ methodRows.postValue(it) }, { DispatchingFunction(7).invoke(it) })

    override fun onCleared() {
        methodsLoad.dispose()
        amountBonusLoad.dispose()
        super.onCleared()
    }

    /** The screen's event tracker. */
    class Analytics(val tracker: EventTracker = EventTracker)

    /** The popup that offered the cash-out: its id when one is shown, and where its clicks go. */
    class CashbackPopup(val popupsRepository: PopupRepository) {
        var popupId: String? = null
    }
}
