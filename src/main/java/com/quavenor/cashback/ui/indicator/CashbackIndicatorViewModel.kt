package com.quavenor.cashback.ui.indicator

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cashback.CashbackState
import cashback.ui.IndicatorState
import cashbackrouter.CashbackRouter
import cashbackrouter.CashbackRouterImpl
import cashbackstate.AmountState
import cashbackstate.EmptyState
import cashbackstate.HiddenState
import cashbackstate.ProgressState
import cashbackstate.VolumeState
import com.quavenor.R
import com.quavenor.cashback.data.models.CashbackConditionsState
import com.quavenor.cashback.data.models.CashbackStatus
import com.quavenor.core.CoreServices
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.popups_api.LocalPopup

/** The model of the cashback indicator in the trade room. */
class CashbackIndicatorViewModel(
    val analytics: CashbackIndicatorAnalytics = CashbackIndicatorAnalytics(),
    val navigation: CashbackIndicatorNavigation = CashbackIndicatorNavigation(CashbackRouterImpl()),
) : ViewModel() {

    /** The cashback state that the indicator shows; null until one is known. */
    var cashbackState: CashbackState? = null

    /** What the indicator shows now. */
    val indicatorState = MutableLiveData<IndicatorState>()

    /** The same as [indicatorState], under the name the indicator's views observe. */
    val state: MutableLiveData<IndicatorState> get() = indicatorState

    /** The time left of the cashback: its text and the colour resource to show it in. */
    val timeLeft = MutableLiveData<Pair<String, Int>>()

    /** The cashback amount last shown; null while none is known. */
    var currentCashbackAmount: Double? = null

    /** Whether the indicator's tooltip has been shown to this user. */
    val tooltipPrefs = TooltipPrefs { CoreServices.appContext().getSharedPreferences(TooltipPrefs.NAME, Context.MODE_PRIVATE) }

    /** What this indicator has shown within the current app session. */
    val cashbackSession = Session()

    /** The popups the indicator raises by itself, posted as commands to the navigation. */
    val popups = Popups(
        { popup -> (navigation.router as CashbackRouter).showPopup(popup) },
        navigation.commands,
    )

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        // The user's cashback (get-cashback, then cashback-changed) from the app's cashback source, with its conditions
        // (available once get-cashback-conditions is answered), the "cashback" feature and whether the selected balance is
        // real, goes to the indicator as the first-commit ViewModelCallbacks kind 6 reads it; errors are logged (ValueMapper kind 6).
        val source = v3.DepositBillingComponent().activePromoCode()
        val conditions = source.loadConditions().map { CashbackConditionsState.AVAILABLE }
            .onErrorReturnItem(CashbackConditionsState.UNAVAILABLE).toFlowable()
        disposables.add(io.reactivex.Flowable.combineLatest(
            com.quavenor.core.data.mediators.BalanceMediatorImpl.instance.observeBalance().map { it.isReal() },
            source.getCashbackFlowable(), conditions,
            io.reactivex.functions.Function3 { real: Boolean, cashback: Any, state: CashbackConditionsState ->
                val response = cashback as com.quavenor.cashback.data.requests.CashbackResponse
                val status = response.status ?: CashbackStatus.STATUS_UNKNOWN
                real to cashbackmodel.CashbackInfo(CoreServices.features().isEnabled("cashback"), status, state, response.amount,
                    response.requiredVolume, response.currentVolume, response.collectedAmount)
            }).observeOn(com.quavenor.core.rx.RxSchedulers.main)
            .subscribe(viewmodel.ViewModelCallbacks(this, 6)::invoke, app.dispatch3.ValueMapper(6)::invoke))
        // A real balance at zero while the cashback is still being earned shows, once, the zero-balance popup with the
        // cashback's expiration time; errors are logged (first-commit MappingFunction3 kind 9, "zero balance emit").
        disposables.add(io.reactivex.Flowable.combineLatest(
            com.quavenor.core.data.mediators.BalanceMediatorImpl.instance.observeBalance(), source.getCashbackFlowable(),
            io.reactivex.functions.BiFunction { balance: com.quavenor.core.data.mediators.BalanceData, cashback: Any ->
                balance to cashback as com.quavenor.cashback.data.requests.CashbackResponse
            }).filter { (balance, cashback) ->
                CoreServices.features().isEnabled("cashback") && balance.isReal() && balance.amount == 0.0 && cashback.status == CashbackStatus.IN_PROGRESS
            }.firstElement().observeOn(com.quavenor.core.rx.RxSchedulers.main)
            .subscribe({ (_, cashback) ->
                popups.liveData.postValue(popups.popupMapper.map(com.quavenor.popups_api.CashbackZeroBalancePopup(cashback.expirationTime)))
            }, app.functions3.MappingFunction3(9)::invoke))
        // A cashback that the server tells paid ("cashback-changed" with status PAID after another status) congratulates
        // the user by the popup queue (CashbackCongratulationsPopup); errors are logged as above (ValueMapper kind 6).
        disposables.add(source.observeStatuses(listOf(CashbackStatus.PAID)).distinctUntilChanged().skip(1)
            .filter { it.isPresent && CoreServices.features().isEnabled("cashback") }.observeOn(com.quavenor.core.rx.RxSchedulers.main)
            .subscribe({ popups.liveData.postValue(popups.popupMapper.map(com.quavenor.popups_api.CashbackCongratulationsPopup)) },
                app.dispatch3.ValueMapper(6)::invoke))
    }

    override fun onCleared() {
        disposables.clear()
    }

    /**
     * The indicator's look for [state], which also becomes [cashbackState]. Progress is the share
     * of the required volume traded, in whole percent from 0 to 100.
     */
    fun toIndicatorState(state: CashbackState): IndicatorState {
        cashbackState = state
        return when (state) {
            is HiddenState -> IndicatorState()
            is EmptyState -> visible(0, animate = false)
            is ProgressState -> visible(percent(state.currentVolume, state.requiredVolume), animate = true)
            is VolumeState -> visible(percent(state.currentVolume, state.requiredVolume), animate = false)
            is AmountState -> visible(100, animate = false).copy(
                isBackgroundSuccessVisible = true,
                isCollectedProgressVisible = true,
                animateSuccess = true,
            )
            else -> IndicatorState()
        }
    }

    private fun visible(progress: Int, animate: Boolean) = IndicatorState(
        isRootVisible = true,
        isIndicatorVisible = true,
        isCashbackVisible = true,
        isProgressVisible = true,
        trackColor = R.color.kind_of_grey,
        indicatorColor = R.color.green,
        progress = progress,
        progressText = "$progress%",
        targetProgress = progress,
        animateProgress = animate,
    )

    private fun percent(current: Double, required: Double): Int =
        if (required <= 0.0) 100 else (current / required * 100.0).toInt().coerceIn(0, 100)

    /** Reads and sets the tooltip flag in the preferences that [prefs] opens. */
    class TooltipPrefs(private val prefs: () -> SharedPreferences) {
        fun wasTooltipShown(): Boolean = prefs().getBoolean(KEY, false)

        fun setTooltipShown() {
            prefs().edit().putBoolean(KEY, true).apply()
        }

        companion object {
            const val NAME = "cashback_indicator"
            const val KEY = "tooltip_shown"
        }
    }

    /** What the indicator has shown in this session: the progress popup at most once. */
    class Session {
        var progressPopupShown = false
    }

    /** Maps a popup to the command that shows it ([popupMapper]) and posts it to [liveData]. */
    class Popups(
        val popupMapper: PopupMapper,
        val liveData: MutableLiveData<(IQFragment) -> Unit>,
    )

    fun interface PopupMapper {
        fun map(popup: LocalPopup): (IQFragment) -> Unit
    }

    companion object {
        const val TAG = "CashbackIndicatorViewModel"
    }
}
