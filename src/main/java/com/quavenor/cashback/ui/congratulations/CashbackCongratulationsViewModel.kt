package com.quavenor.cashback.ui.congratulations

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.trading.option.ResultHandler
import com.quavenor.cashback.data.requests.CashbackResponse
import com.quavenor.core.util.AmountFormatter
import io.reactivex.disposables.CompositeDisposable
import java.math.BigDecimal

/** The model of the screen that congratulates on a cashback paid. */
class CashbackCongratulationsViewModel : ViewModel() {

    /** The amount of the user's cashback ("get-cashback"), as the screen shows it. */
    val amount = MutableLiveData<String>()

    private val disposables = CompositeDisposable()

    init {
        // The current cashback amount from the app's cashback source; errors are logged (first-commit ResultHandler kind 3).
        disposables.add(v3.DepositBillingComponent().activePromoCode().getCashbackFlowable().firstOrError()
            .subscribe({ amount.postValue(AmountFormatter.formatAmount(BigDecimal.valueOf((it as CashbackResponse).amount), false)) },
                { ResultHandler(3).invoke(it) }))
    }

    override fun onCleared() {
        disposables.clear()
    }

    companion object {
        const val TAG = "CashbackCongratulationsViewModel"
    }
}
