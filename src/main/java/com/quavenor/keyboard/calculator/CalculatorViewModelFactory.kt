package com.quavenor.keyboard.calculator

import amountcalc.AmountCalculatorComponent
import android.content.Context
import android.util.Log
import app.deposit.DepositMultiMapper
import com.quavenor.core.rx.DefaultDisposableStateHost
import com.quavenor.core.rx.RxSchedulers
import commondi.AppComponentFactoryHolder
import coredi.getApplicationComponent
import deals.DealLimits

/**
 * Builds the amount calculator's model over the app's balances, instruments and calculator amounts,
 * and keeps its currency symbol that of the selected balance.
 */
internal object CalculatorViewModelFactory {

    fun create(context: Context): CalculatorViewModelImpl {
        val instrumentRepository = getApplicationComponent(context).instruments().instrumentRepository()
        val balanceMediator = AppComponentFactoryHolder.get(context).balanceMediator()
        val amounts = AmountCalculatorComponent.instance.amountCalculatorRepository()
        val model = CalculatorViewModelImpl(
            balanceMediator,
            instrumentRepository,
            DefaultDisposableStateHost(),
            AmountCalculatorKeypadUseCaseImpl(),
            AmountCalculatorExposureUseCaseImpl(amounts, instrumentRepository),
            AmountCalculatorCalculatorInitialStateUseCaseImpl(balanceMediator, instrumentRepository),
            DealLimits(),
        )
        // The currency symbol of the selected balance (DepositMultiMapper case 11), while the model lives.
        val symbol = DepositMultiMapper(model, 11)
        model.addDisposable(balanceMediator.observeBalanceChanges().observeOn(RxSchedulers.main).subscribe({ symbol(it) }, { Log.w(CalculatorViewModelImpl.TAG, it) }))
        return model
    }
}
