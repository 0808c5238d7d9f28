/*
 * Backs the balances menu screen with LiveData and user actions. In init it subscribes to
 * portfolio, aldaFen, margin balances, account, current balance, tournament balance and a feature
 * flag, and combines them through balanceStateUseCase into menuState. It also copies the balances
 * list into balancesInfo and reports the first current balance to staking analytics. The
 * listed-balance state, the WelmeTia banner and the staking hint are LiveData built from
 * publishers. Margin toggling, refresh and balance selection run their requests on bg. Refresh and
 * selection keep their Disposable, so a refresh that is still running is not started twice and a
 * new selection cancels the previous one.
 */
package com.quavenor.balancemenu.ui

import android.util.Log
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import auth.AuthManager
import balancecalc.BalanceCalculator
import balances.BalanceMediator
import balancestate.BalanceStateUseCase
import balancestate.TournamentStateUseCase
import busrequests.ResponseParsers
import com.google.gson.reflect.TypeToken
import com.quavenor.balance.custom_demo_balance.data.CustomDemoBalanceParams
import com.quavenor.balancemenu.ui.models.BalancesWelmeTiaBanner
import com.quavenor.core.Core
import com.quavenor.core.LazyString
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.data.prefs.PrefsProvider
import com.quavenor.core.microservices.portfolio.response.AssetGroupTick
import com.quavenor.core.requests
import com.quavenor.core.rx.bg
import com.quavenor.core.rx.ui
import com.quavenor.core.util.Assert
import com.quavenor.core.util.Optional
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.portfolio.PortfolioManager
import com.quavenor.staking.common.domain.StakingHintUseCase
import com.quavenor.staking.common.domain.StakingStateUseCase
import aldafen.AldaFenRepository
import featureflags.FeaturesProvider
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function7
import io.reactivex.rxkotlin.subscribeBy
import json.appGson
import livedata.InitializedLiveData
import livedata.LiveEvent
import logging.classTag
import menuanalytics.BalancesMenuAnalytics
import menustate.BalancesInfo
import menustate.BalancesMenuState
import welmetia.WelmeTiaCurrenciesUseCase
import screenlifecycle.ScreenLifecycleUseCase
import stakinganalytics.StakingAnalytics
import tournamentbalance.TournamentBalanceInfoUseCase
import viewmodels.BaseViewModel

/**
 * ViewModel for the balances menu
 */
class BalancesMenuViewModel(
    private val features: FeaturesProvider,
    private val analytics: BalancesMenuAnalytics,
    private val authManager: AuthManager,
    private val balanceMediator: BalanceMediator,
    private val portfolioManager: PortfolioManager,
    private val aldaFenRepository: AldaFenRepository,
    private val balanceCalculator: BalanceCalculator,
    private val balanceStateUseCase: BalanceStateUseCase,
    private val stakingStateUseCase: StakingStateUseCase,
    private val tournamentStateUseCase: TournamentStateUseCase,
    private val tournamentBalanceInfoUseCase: TournamentBalanceInfoUseCase,
    private val screenLifecycleUseCase: ScreenLifecycleUseCase,
    private val stakingAnalytics: StakingAnalytics,
    val prefsProvider: PrefsProvider,
    private val stakingHintUseCase: StakingHintUseCase,
    welmeTiaCurrencies: WelmeTiaCurrenciesUseCase) : BaseViewModel(), StakingHintUseCase, ScreenLifecycleUseCase {

    /**
     * Holds the latest selection request, so that selectBalance can dispose it before starting the
     * next one.
     */
    private var selectBalanceDisposable: Disposable? = null
    /**
     * Non-null and not disposed while a refresh runs. Once the refresh completes or fails, the
     * observer counts as disposed, so the next refreshBalances call goes ahead.
     */
    private var refreshDisposable: Disposable? = null

    /**
     * Written only by the combined stream in init, on the ui scheduler; it has no value until all
     * seven inputs have emitted.
     */
    val menuState = MutableLiveData<BalancesMenuState>()
    /**
     * Holds the balances list wrapped in BalancesInfo; it is updated only when the list differs
     * from the previous one by equals.
     */
    val balancesInfo = MutableLiveData<BalancesInfo>()

    /** Whether margin trading is on; set back to false when turning it on fails. */
    val marginalEnabled = MutableLiveData<Boolean>()

    /** Set to true when turning margin trading on failed, for the screen to tell the user. */
    val marginalEvent = MutableLiveData<Boolean>()

    /** Posted (with no value) when the custom demo balance hint should be shown. */
    val customDemoHint = MutableLiveData<Unit?>()

    /** The state of the balance selection. */
    val balanceSelectionState = MutableLiveData<balancemenu.BalanceSelectionState>()

    /**
     * Starts false and is set true when enableMarginal starts. In this class it is set back to
     * false only when the request fails.
     */
    val marginalProgress = InitializedLiveData(false)
    /**
     * Gets false when the set-marginal request fails; this class never posts true to it.
     */
    val marginalResult = LiveEvent<Boolean>()
    /**
     * 0 when idle and 1 while refreshBalances has a request running.
     */
    val refreshState = InitializedLiveData(0)
    val closeEvent = LiveEvent<Unit>()

    /** The real and the practice balance of the vertical menu, from the balances the server lists; neither before it has. */
    val state: LiveData<VerBalancesMenuState> = LiveDataReactiveStreams.fromPublisher(
            BalanceMediatorImpl.instance.observeListedBalances().map { it.fold(VerBalancesMenuState.EMPTY, VerBalancesMenuState::with) }
                .startWith(VerBalancesMenuState.EMPTY))

    /** The balance types picked in the menu. */
    val typeSelection = BalanceTypeSelection()

    //region Welmetia.
    val welmeTiaBanner: LiveData<BalancesWelmeTiaBanner> =
            LiveDataReactiveStreams.fromPublisher(
                    welmeTiaCurrencies()
                            .map(BalancesWelmeTiaBanner.Companion::get)
                            .onErrorReturn { BalancesWelmeTiaBanner.get(Optional.empty()) })
    //endregion

    val stakingBalanceHint: LiveData<Optional<LazyString>> =
            LiveDataReactiveStreams.fromPublisher(
                    stakingStateUseCase()
                            .map { state -> stakingHintUseCase.hintFor(state) }
                            .onErrorReturn { Optional.empty() })

    // Parsed only when the feature is enabled; null if its params can't be parsed
    val customDemoBalanceParams: CustomDemoBalanceParams? = features.getFeature("custom-demo-balance")
            ?.takeIf { it.isEnabled }
            ?.let { feature ->
                try {
                    val params = feature.params
                    Core.getInstance() as IQHorApplication
                    appGson().fromJson<CustomDemoBalanceParams>(
                            params, object : TypeToken<CustomDemoBalanceParams>() {}.type)
                } catch (e: Throwable) {
                    // Any exception while parsing is reported through Assert.fail, and the field
                    // becomes null, the same as when the feature is off.
                    Assert.fail("Can't parse feature params. [name = ${feature.name}, params=${feature.params}]")
                    null
                }
            }

    /**
     * The streams below are only prepared here; nothing runs until the subscriptions further down.
     */
    init {
        val portfolio = portfolioManager.observePortfolio(AssetGroupTick.Type.INSTRUMENT_TYPE)
        val aldaFen = aldaFenRepository.observeAldaFen()
        val marginalBalances = BalanceMediator.marginalBalances.observe()
        // Emits only when the account id changes, so account updates that keep the same id do not
        // recompute the menu.
        val account = authManager.account
                .map { it.id }
                .distinctUntilChanged()
        // Deduplicated by id. A new amount on balance 7 is dropped, while a switch from balance 7
        // to balance 9 passes through.
        val currentBalance = balanceMediator.observeCurrentBalance()
                .distinctUntilChanged { old, new -> old.id == new.id }
        // When the tournament balance id changes, switchMap drops the info stream of the old
        // balance and follows the one for the new id.
        val tournamentBalance = balanceMediator.observeTournamentBalance()
                .distinctUntilChanged { old, new -> old.id == new.id }
                .switchMap { tournamentBalanceInfoUseCase(it) }
        // combineLatest emits nothing until each of the seven streams has emitted at least once.
        // Until then menuState stays empty, and isBalanceEnabled returns false.
        val optionsSelectorEnabled = features.observeEnabled("balance-selector-for-options")

        // Menu state, combined in the background and delivered on the main thread
        disposeOnCleared(
                Flowable.combineLatest(
                        portfolio,
                        aldaFen,
                        marginalBalances,
                        account,
                        currentBalance,
                        tournamentBalance,
                        optionsSelectorEnabled,
                        Function7 { portfolioState, bonus, marginal, accountId, balance, tournament, selectorEnabled ->
                            balanceStateUseCase(portfolioState, bonus, marginal, accountId, balance, tournament,
                                    selectorEnabled)
                        })
                        .distinctUntilChanged()
                        .subscribeOn(bg)
                        .observeOn(ui)
                        .subscribeBy(
                                onError = { Log.e(TAG, "Failed to observe balances menu state", it) },
                                onNext = { menuState.setValue(it) }))

        // Equal consecutive lists are skipped. The mapping runs on the thread the mediator emits
        // on, and only delivery is moved to ui.
        disposeOnCleared(
                balanceMediator.observeBalances()
                        .distinctUntilChanged()
                        .map { BalancesInfo(it) }
                        .observeOn(ui)
                        .subscribeBy(
                                onError = { Log.e(TAG, "Failed to observe balances", it) },
                                onNext = { balancesInfo.setValue(it) }))

        // Handles the first current balance only
        disposeOnCleared(
                balanceMediator.observeCurrentBalance()
                        .distinctUntilChanged { old, new -> old.id == new.id }
                        .switchMap { Flowable.just(it) }
                        .firstOrError()
                        .subscribeBy(
                                onError = { Log.e(TAG, "Failed to get current balance", it) },
                                onSuccess = { stakingAnalytics.onCurrentBalance(it) }))
    }

    /**
     * Forwarded unchanged to screenLifecycleUseCase.
     */
    override fun onScreenOpened() {
        screenLifecycleUseCase.onScreenOpened()
    }

    /**
     * Forwarded unchanged to screenLifecycleUseCase.
     */
    override fun onScreenClosed() {
        screenLifecycleUseCase.onScreenClosed()
    }

    /**
     * Enables marginal trading
     */
    fun enableMarginal(source: Fragment, enabled: Boolean) {
        // Set before the request is built, so the screen shows progress at once, on the calling
        // thread.
        marginalProgress.setValue(true)

        // The response body is discarded by the parser; only success or failure of the call
        // matters.
        val builder = requests().request("set-marginal", ResponseParsers.ignored)
        builder.version = "1.0"
        // The flag is sent as given, so the same request serves to turn margin trading off as well
        // as on.
        builder.addParam(enabled, "is_marginal")
        // If a reconnect interrupts the request, it is not sent again; it ends in onError instead.
        builder.retryOnReconnect = false
        // The request is reduced to completion alone and runs on bg, which is why the callbacks
        // use postValue. The back stack is popped only when turning margin on and the fragment is
        // still added, because parentFragmentManager throws for a fragment that is not attached.
        disposeOnCleared(builder.exec()
                .ignoreElement()
                .subscribeOn(bg)
                .subscribeBy(
                        onError = {
                            marginalProgress.postValue(false)
                            marginalResult.postValue(false)
                        },
                        onComplete = {
                            if (enabled && source.isAdded) source.parentFragmentManager.popBackStack()
                        }))

        // Tracked when the request starts, whatever its outcome, and also when enabled is false.
        analytics.trackMarginalEnable()
    }

    /**
     * @param isReal whether the real or the practice balance state is checked
     */
    fun isBalanceEnabled(isReal: Boolean): Boolean {
        // Returns false if menuState has no value yet or lacks the requested part.
        return if (isReal) menuState.value?.real?.isEnabled ?: false
        else menuState.value?.practice?.isEnabled ?: false
    }

    /**
     * Refreshes balances; [refreshState] is 1 while refreshing
     */
    @MainThread
    fun refreshBalances() {
        val disposable = refreshDisposable
        // Returns early while a refresh is still running, so repeated taps start only one request.
        if (disposable != null && !disposable.isDisposed) return
        // Posted rather than set, so refreshState.value still reads the old value right after this
        // line.
        refreshState.postValue(1)

        // doOnTerminate resets the state to 0 after both completion and error. A disposed refresh
        // does not reach it.
        refreshDisposable = balanceMediator.refresh()
                .subscribeOn(bg)
                .doOnTerminate {
                    refreshState.postValue(0)
                }
                .subscribeBy(
                        onError = { Log.e(TAG, "Failed to refresh balances", it) },
                        onComplete = {})
    }

    /**
     * @param balanceId selected balance id
     */
    @MainThread
    fun selectBalance(position: Int, balanceId: Long) {
        // Cancels any selection still running, so only the most recent balanceId is applied. The
        // position is used only in log messages.
        selectBalanceDisposable?.dispose()
        selectBalanceDisposable = balanceMediator.selectBalance(balanceId)
                .subscribeOn(bg)
                .subscribeBy(
                        onError = { Log.e(TAG, "Failed to select balance $balanceId at $position", it) },
                        onComplete = { Log.d(TAG, "Balance $balanceId selected at $position") })
    }

    /**
     * Forwarded unchanged to stakingHintUseCase.
     */
    override fun observeHint(): LiveData<Any> {
        return stakingHintUseCase.observeHint()
    }

    companion object {
        /**
         * Log tag taken from this class, used by every Log call above.
         */
        @JvmField val TAG: String = classTag(BalancesMenuViewModel::class)
    }
}
