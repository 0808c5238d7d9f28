package com.quavenor.deposit.dark.cashout.presentation.viewmodel

import app.cashout.factory.CashoutViewModelCreator
import app.popup.PopupRepositoryImpl
import com.quavenor.deposit.dark.cashout.domain.CashoutAmountBonusUseCase
import com.quavenor.deposit.dark.cashout.domain.CashoutCurrencyUseCaseImpl
import com.quavenor.deposit.dark.cashout.domain.CashoutMethodsUseCase
import com.quavenor.deposit.dark.cashout.presentation.CashoutPresenter

/**
 * Makes the cash-out screen's [CashoutViewModel] for the popup trigger it was opened by, from the
 * values that the cash-out component's providers hand out: the presenter from [common], the
 * analytics from [analytics], the cashback popup of the trigger and the methods', currency and
 * amount and bonus use cases from [methodsUseCase], [currencyUseCase] and [amountBonusUseCase]. The
 * other providers (methods, repository, promocode use case, info, model and warning)
 * are kept for the screen's parts that read them.
 */
class CashoutViewModelFactory(
    @JvmField val methods: Any?,
    @JvmField val analytics: javax.inject.Provider<*>,
    @JvmField val repository: javax.inject.Provider<*>,
    @JvmField val methodsUseCase: javax.inject.Provider<*>,
    @JvmField val currencyUseCase: javax.inject.Provider<*>,
    @JvmField val promocodeUseCase: javax.inject.Provider<*>,
    @JvmField val info: javax.inject.Provider<*>,
    @JvmField val amountBonusUseCase: javax.inject.Provider<*>,
    @JvmField val model: javax.inject.Provider<*>,
    @JvmField val warning: javax.inject.Provider<*>,
    @JvmField val common: javax.inject.Provider<*>
) : CashoutViewModelCreator {

    override fun create(triggerId: String, triggerParameters: String): Any {
        val cashback = CashoutViewModel.CashbackPopup(PopupRepositoryImpl.instance)
        cashback.popupId = triggerId
        return CashoutViewModel(common.get() as CashoutPresenter, analytics.get() as CashoutViewModel.Analytics, cashback,
            methodsUseCase.get() as CashoutMethodsUseCase, currencyUseCase.get() as CashoutCurrencyUseCaseImpl,
            amountBonusUseCase.get() as CashoutAmountBonusUseCase)
    }
}
