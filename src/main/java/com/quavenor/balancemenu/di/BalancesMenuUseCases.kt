package com.quavenor.balancemenu.di

import analytics.Analytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.popup.PopupRepository
import app.popup.PopupRepositoryImpl
import balancestate.BalanceStateUseCase
import balancestate.TournamentStateUseCase
import com.quavenor.core.CoreServices
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.util.Optional
import com.quavenor.deposit_bonus.data.models.AldaFen
import com.quavenor.staking.common.domain.StakingHintUseCase
import com.quavenor.staking.common.domain.StakingStateUseCase
import io.reactivex.Flowable
import menuanalytics.BalancesMenuAnalytics
import menustate.BalancesMenuState
import requests.DepositBonusRequests
import screenlifecycle.ScreenLifecycleUseCase
import stakinganalytics.StakingAnalytics
import tournamentbalance.TournamentBalanceInfoUseCase
import welmetia.WelmeTiaCurrenciesUseCase

/*
 * The use cases the balances menu's component gives its view model.
 */

/** The menu's events go to the app's [analytics]. */
class BalancesMenuAnalyticsImpl(private val analytics: Analytics) : BalancesMenuAnalytics {
    override fun trackMarginalEnable() {
        analytics.logEvent("balances-menu_enable-marginal")
    }
}

/** The menu's state: the real and the practice entry; each can be chosen. */
object BalancesMenuStateUseCase : BalanceStateUseCase {
    override fun invoke(
        portfolio: Any,
        bonus: Any,
        marginalBalances: Any,
        accountId: Any,
        currentBalance: Any,
        tournamentBalance: Any,
        optionsSelectorEnabled: Any,
    ): BalancesMenuState = BalancesMenuState(BalancesMenuState.BalanceState(true), BalancesMenuState.BalanceState(true))
}

/** The menu's tournaments state; the menu reads none of it. */
object BalancesMenuTournamentState : TournamentStateUseCase

/** A tournament balance's info: the balance itself, as the mediator gives it again on each change. */
object BalancesMenuTournamentInfo : TournamentBalanceInfoUseCase {
    override fun invoke(balance: Any): Flowable<Any> = Flowable.just(balance)
}

/** The menu's screen lifecycle; nothing follows it. */
class BalancesMenuScreenLifecycle : ScreenLifecycleUseCase {
    override fun onScreenOpened() = Unit

    override fun onScreenClosed() = Unit
}

/** The staking part of the menu: no staking plans come to this app, so the state is empty and there is no hint. */
object BalancesMenuStaking : StakingStateUseCase, StakingHintUseCase, StakingAnalytics {
    private val hint = MutableLiveData<Any>()

    override fun invoke(): Flowable<Any> = Flowable.just(Optional.empty<Any>())

    override fun observeHint(): LiveData<Any> = hint

    /** The balance is reported to no analytics service. */
    override fun onCurrentBalance(balance: Any) = Unit
}

/**
 * The multi-balance offer's currencies: while the "multi-balance" feature is on, those of the user's
 * real balances (type 1) other than the selected balance's; none otherwise.
 */
object BalancesMenuWelmeTiaCurrencies : WelmeTiaCurrenciesUseCase {
    override fun invoke(): Flowable<Optional<List<String>>> = Flowable.combineLatest(
        CoreServices.features().observeEnabled("multi-balance"),
        BalanceMediatorImpl.instance.observeAllBalances(),
    ) { enabled, balances ->
        val selected = balances.firstOrNull { it.isActive }?.balance?.currency
        val codes = balances.filter { enabled && it.balance.type == 1 }.map { it.balance.currency }.distinct() - selected
        Optional((codes as List<String>).takeIf { it.isNotEmpty() })
    }
}

/** The user's deposit bonus: none until the server tells a change ([DepositBonusRequests.observeAldaFenUpdates]). */
object BalancesMenuAldaFen : aldafen.AldaFenRepository {
    override fun observeAldaFen(): Flowable<Optional<AldaFen>> =
        DepositBonusRequests.Impl.observeAldaFenUpdates().map { Optional.of(it) }.startWith(Optional.empty<AldaFen>())

    override val popups: PopupRepository
        get() = PopupRepositoryImpl.instance
}
