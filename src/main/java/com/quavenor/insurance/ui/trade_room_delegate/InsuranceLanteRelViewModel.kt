package com.quavenor.insurance.ui.trade_room_delegate

import androidx.lifecycle.MutableLiveData
import Bc.BalanceDataFunction
import Ci.BalanceDataMapper
import Oe.PairBiFunction
import Oe.PairCombiner
import app.callbacks2.FunctionDispatcher
import app.functions9.LambdaDispatcher
import app.insurance.InsuranceAnalytics
import app.insurance.InsuranceResultSource
import balance.BalanceMediator
import com.quavenor.core.LazyString
import com.quavenor.core.rx.RxSchedulers
import livedata.LiveDataHolder
import viewmodel.BaseViewModel

/** The trade room's part of the deal insurance. */
class InsuranceLanteRelViewModel() : BaseViewModel() {

    /** The app's shared live data; null when the model was made without it. */
    var holder: LiveDataHolder<*>? = null
        private set

    /** Where the deals' insurance results come from; null when the model was made without it. */
    var resultSource: InsuranceResultSource? = null
        private set

    /** The selected balance's mediator; null when the model was made without it. */
    var balanceMediator: BalanceMediator? = null
        private set

    /** The analytics the insurance part reports to; null when the model was made without them. */
    var analytics: InsuranceAnalytics? = null
        private set

    /** The model as the insurance component builds it, with what the screen reads from. */
    constructor(
        holder: LiveDataHolder<*>,
        resultSource: InsuranceResultSource,
        balanceMediator: BalanceMediator,
        analytics: InsuranceAnalytics,
    ) : this() {
        this.holder = holder
        this.resultSource = resultSource
        this.balanceMediator = balanceMediator
        this.analytics = analytics
        // Each result, in the selected balance's currency, sets the text and the amount (LambdaDispatcher kind 2); an
        // error is logged (FunctionDispatcher kind 5).
        addDisposable(io.reactivex.Flowable.combineLatest(
            balanceMediator.observeBalance().map(BalanceDataFunction(BalanceDataMapper(2), 5)).distinctUntilChanged(),
            resultSource.observeResults(), PairBiFunction(PairCombiner(0), 0))
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe(LambdaDispatcher(this, 2)::invoke, FunctionDispatcher(5)::invoke))
    }

    /** The text about the insured amount that the trade room shows. */
    val insuranceText = MutableLiveData<LazyString>()

    /** The insured amount, in the balance's currency; null while there is none. */
    val insuranceAmount = InsuranceAmount()

    /** Keeps the insured amount and tells its observers of each change. */
    class InsuranceAmount {
        val amount = MutableLiveData<Double?>()

        fun update(value: Double?) {
            amount.postValue(value)
        }
    }

    companion object {
        const val TAG = "InsuranceLanteRelViewModel"
    }
}
