package com.quavenor.keyboard.calculator

import amountcalc.AmountCalculatorComponent
import amountfunds.AmountCalculatorPresetsUseCase
import amountfunds.FundsState
import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import app.deposit.DepositMultiMapper
import app.functions3.MultiActionFunction
import balance.toV2
import com.quavenor.core.rx.DefaultDisposableStateHost
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.keyboard.funds.AmountCalculatorFundsObserversUseCaseImpl
import com.quavenor.keyboard.funds.FundsAmountsProvider
import commondi.AppComponentFactoryHolder
import coredi.getApplicationComponent
import deals.DealLimits
import io.reactivex.rxkotlin.Flowables
import limits.AmountLimits

/**
 * Builds the amount calculator's model over the app's balances, instruments and calculator amounts,
 * and keeps its currency symbol that of the selected balance; [funds] gets the calculator's funds
 * (AmountCalculatorFundsObserversUseCaseImpl) while the model lives.
 */
internal object CalculatorViewModelFactory {

    fun create(context: Context, funds: MutableState<FundsState>): CalculatorViewModelImpl {
        val instrumentRepository = getApplicationComponent(context).instruments().instrumentRepository()
        val balanceMediator = AppComponentFactoryHolder.get(context).balanceMediator()
        val amounts = AmountCalculatorComponent.instance.amountCalculatorRepository()
        val exposure = AmountCalculatorExposureUseCaseImpl(amounts, instrumentRepository)
        val model = CalculatorViewModelImpl(
            balanceMediator,
            instrumentRepository,
            DefaultDisposableStateHost(),
            AmountCalculatorKeypadUseCaseImpl(),
            exposure,
            AmountCalculatorCalculatorInitialStateUseCaseImpl(balanceMediator, instrumentRepository),
            DealLimits(),
        )
        // The currency symbol of the selected balance (DepositMultiMapper case 11), while the model lives.
        val symbol = DepositMultiMapper(model, 11)
        model.addDisposable(balanceMediator.observeBalanceChanges().observeOn(RxSchedulers.main).subscribe({ symbol(it) }, { Log.w(CalculatorViewModelImpl.TAG, it) }))
        // The presets (MultiActionFunction kind 12): fractions of what the balance has available for the
        // selected instrument, within the deal limits of its currency; keyed by the balance's id, of which
        // no amount is saved, so the least deal is their reference.
        val presets = object : AmountCalculatorPresetsUseCase {
            override fun observePresets() = Flowables.combineLatest(balanceMediator.availableBalance().toV2(), instrumentRepository.observeSelectedInstrument()) { balance, instrument ->
                val available = balanceMediator.availableAmount(balance, instrument.type)
                val limits = DealLimits().getLimits(instrument.type, available, balance.currency)
                @Suppress("UNCHECKED_CAST")
                MultiActionFunction(FundsAmountsProvider(), 12).invoke((available to balance.balance.id()) to AmountLimits(AmountLimits.Range(limits.min.toDouble(), limits.limit.value.toDouble()))) as List<Double>
            }
        }
        with(AmountCalculatorFundsObserversUseCaseImpl(model, exposure, presets, balanceMediator, instrumentRepository)) {
            funds.bindExposure()
            funds.bindPresets()
            funds.observeBalance()
            funds.observeMaxDealAmount()
        }
        return model
    }
}
