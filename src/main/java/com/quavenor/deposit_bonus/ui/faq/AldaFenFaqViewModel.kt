package com.quavenor.deposit_bonus.ui.faq

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.actions2.PromoUpdateAction
import app.aldafen.AldaFenApi
import app.balance.BalanceMediator
import app.bonus.BonusAnalytics
import app.functions2.ActionDispatcher
import app.functions2.MultiCaseFunction
import app.livedata.LiveDataHolder
import com.quavenor.core.rx.toLiveData
import io.reactivex.Flowable

/**
 * The deposit bonus FAQ opened from [screen]: the bonus comes from [api] and the balance from
 * [balanceMediator]; [analytics] sends the FAQ events and [holder] carries the FAQ's navigation.
 * [progress] tells the dialog that a load is running.
 */
class AldaFenFaqViewModel(
    val screen: AldaFenFaqScreen,
    private val api: AldaFenApi,
    private val balanceMediator: BalanceMediator,
    val analytics: BonusAnalytics,
    val holder: LiveDataHolder<*>,
) : ViewModel() {

    val progress = MutableLiveData<Boolean>()

    /**
     * The FAQ's figures for the bonuses offered in the selected balance's currency
     * ([PromoUpdateAction] kind 5, which closes the FAQ when none is offered); the load shows in
     * [progress] ([ActionDispatcher] kind 1), and a failure is logged ([MultiCaseFunction] kind 4).
     */
    val state: LiveData<AldaFenFaqState> = balanceMediator.balances().take(1)
        .switchMap { api.observePresets(it.balance.currency) }
        .map { PromoUpdateAction(this, 5).invoke(it) as AldaFenFaqState }
        .doOnSubscribe { ActionDispatcher(this, 1).invoke(it) }
        .doOnError { MultiCaseFunction(4).invoke(it) }
        .onErrorResumeNext(Flowable.empty())
        .toLiveData()

    /**
     * The FAQ's figures for the bonuses on offer; [amountFormat] (such as "$%s") writes the smallest
     * deposit.
     */
    fun buildState(
        bonusPercent: Int,
        isDeposit: Boolean,
        minDeposit: Double,
        amountFormat: String,
        maxTurnoverDays: Int?,
    ): AldaFenFaqState = AldaFenFaqState(
        bonusPercent,
        isDeposit,
        minDeposit,
        String.format(amountFormat, java.math.BigDecimal.valueOf(minDeposit).stripTrailingZeros().toPlainString()),
        maxTurnoverDays,
    )

    /** The FAQ's answers for a bonus with these figures: its wager, amount and deposit, and its timeout when it has one. */
    fun buildFaqItems(
        wager: Int,
        isDeposit: Boolean,
        amount: java.math.BigDecimal?,
        currency: String?,
        timeout: Long?,
    ): List<AldaFenFaqItem> = listOfNotNull(
        AldaFenFaqItem.Wager(wager),
        AldaFenFaqItem.Amount(amount, currency),
        AldaFenFaqItem.Deposit(isDeposit),
        timeout?.let { AldaFenFaqItem.Timeout(it) },
    )

    companion object {
        const val TAG = "AldaFenFaqViewModel"
    }
}
