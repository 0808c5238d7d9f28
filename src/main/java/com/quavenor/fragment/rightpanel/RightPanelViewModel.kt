/*
 * Holds what an activity's right panel displays. Currency, balance and available balance come from
 * the balance mediator, and the overnight fee is fetched for the active group of the last trading
 * tab. The balance streams are exposed as LiveData that subscribe on the background scheduler
 * while observed. The fee subscription starts in init and is kept in the base class's disposables.
 * Navigation actions are forwarded from the injected holder, and get() shares one instance per
 * activity.
 */
package com.quavenor.fragment.rightpanel

import amount.AmountCalculatorRepository

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider

import balances.BalanceMediator
import balances.BalanceMediators

import com.quavenor.core.data.mediators.AvailableBalanceData
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.ext.RxExt
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.risks.response.overnightfee.OvernightFeeData
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.tabs.TabInfo
import com.quavenor.core.ui.fragment.IQFragment

import nav.LiveDataHolder
import nav.NavigationActionsSource

import panel.RightPanelRouter

import app.account.FeeSource

import tabs.TabsRepository

import timber.log.Timber

import util.ClassUtils

import viewmodel.BaseViewModel

/**
 * Содержит:
 * - информацию о валюте [currency]
 */

class RightPanelViewModel(
    private val tabInfoProvider: TabsRepository,
    balanceMediator: BalanceMediator,
    val risksRepository: FeeSource,
    private val navigation: LiveDataHolder<RightPanelRouter>,
    private val amountCalculatorRepository: AmountCalculatorRepository
) : BaseViewModel(), NavigationActionsSource {

    /**
     * The fee subscription writes this with postValue, so values can arrive from off the main
     * thread.
     */
    val overnightFee = MutableLiveData<OvernightFeeData>()

    // currency
    val currency: LiveData<Currency>

    val balance: LiveData<BalanceData>

    val availableBalance: LiveData<AvailableBalanceData>

    /** What the panel shows of the selected asset; emptied (null) when the stream it comes from fails. */
    val panelData = MutableLiveData<Any?>()

    /**
     * Reads the holder's LiveData on every access instead of storing it, so observers get the
     * router actions from the holder built in ActivityFactory.
     */
    override val fragmentAction: LiveData<(IQFragment) -> Unit>
        get() = navigation.liveData

    init {
        val activeGroups = RxExt.replayShared(
            tabInfoProvider.observeTabs()
                .map {
                    // Only the last tab of each emission is used. It must be a trading tab, or the
                    // cast throws and ends the stream.
                    val tab = it.last() as TabInfo.Trading
                    tab.actives
                }
        )

        // Emits only when the currency changes. A balance update in the same currency is dropped
        // by the comparator before mapping.
        currency = LiveDataReactiveStreams.fromPublisher(
            balanceMediator.observeBalance()
                .distinctUntilChanged { previous, current -> previous.currency == current.currency }
                .map { it.currency }
                .subscribeOn(RxSchedulers.background)
                .onErrorReturn { error -> throw error }
        )

        balance = LiveDataReactiveStreams.fromPublisher(
            balanceMediator.observeBalance()
                .distinctUntilChanged { previous, current -> previous.balance == current.balance }
                .subscribeOn(RxSchedulers.background)
                .onErrorReturn { error -> throw error }
        )

        // Only amount is compared, so an update with an equal amount but other changed fields is
        // not re-emitted.
        availableBalance = LiveDataReactiveStreams.fromPublisher(
            BalanceMediators.toAvailableBalance(balanceMediator.observeBalances())
                .distinctUntilChanged { previous, current -> previous.amount == current.amount }
                .subscribeOn(RxSchedulers.background)
                .onErrorReturn { error -> throw error }
        )

        // switchMap drops the fee request for the previous group as soon as a new group arrives.
        // An error is logged and, as in any Rx chain, ends this subscription, leaving overnightFee
        // at its last value.
        addDisposable(
            activeGroups
                .switchMap { groupId ->
                    risksRepository.getOvernightFee(groupId)
                }
                .subscribe(overnightFee::postValue) { e ->
                    Timber.e(e, "OnOvernightFee request error")
                }
        )
    }

    companion object {

        val TAG = ClassUtils.getTag(RightPanelViewModel::class)

        /**
         * The model is scoped to the activity's ViewModelStore, so all fragments of one activity
         * share one instance. The factory runs only when no instance is stored yet.
         */
        fun get(activity: FragmentActivity): RightPanelViewModel {
            return ViewModelProvider(activity.viewModelStore, ActivityFactory(activity)).get(RightPanelViewModel::class.java)
        }
    }
}
