package com.quavenor.withdraw.navigator

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import java.util.concurrent.atomic.AtomicBoolean
import app.bus.Subscribe
import app.callbacks2.ModelMapper
import app.callbacks3.ActionLambda
import app.callbacks3.DispatchFunction1
import app.callbacks4.StrikeInstrumentLockedAdderFactory
import app.deposit.MultiCaseFunction
import app.withdraw.WithdrawData
import app.withdraw.cashbox.CashboxData
import app.withdraw.cashbox.PayoutStateCombiner
import app.withdraw.cashbox.VerificationWarningsCombiner
import app.withdraw.cashbox.WithdrawMethodsCallable
import app.withdrawnav.WithdrawNavigatorState
import balance.BalanceMediator
import cardverification.CardVerificationRequests
import com.quavenor.core.CoreServices
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.withdraw.response.PayoutCashboxMethodLimitsV2
import com.quavenor.core.microservices.withdraw.response.PayoutInProgressV2
import com.quavenor.core.microservices.withdraw.response.UserPayoutSettings
import com.quavenor.core.microservices.withdraw.response.adapter.CommonBaseWithdrawMethod
import com.quavenor.core.microservices.withdraw.response.adapter.CommonOneClickWithdrawMethod
import com.quavenor.core.microservices.withdraw.response.adapter.CommonWithdrawMethod
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.hor.IQApp
import com.quavenor.withdraw.verify.VerificationWarning
import com.quavenor.withdraw.verify.VerificationWarningType
import com.quavenor.withdraw.verify.Warning
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import payout.OnPayoutUnlinked

/**
 * The withdrawal flow's own state, kept in [WithdrawNavigatorFragment]'s store: the balance the
 * flow pays out from, the errors its screens hit, and the way back through its screens.
 */
class WithdrawNavigatorViewModel : ViewModel() {

    /** The balance the payout is taken from. */
    val balanceData = MutableLiveData<BalanceData>()

    /** Errors of the flow, for the navigator to show. */
    val errors = ErrorEvents()

    /** Navigation commands, run on the navigator fragment. */
    val router = Router()

    /** The payout method picked on the list, with the settings and balance its form is built from. */
    val selection = MutableLiveData<com.quavenor.withdraw.selection.WithdrawSelectedMethod>()

    /** Works out the warnings of the payout methods. */
    val alertProvider = MethodAlertProvider()

    /** The flow's current state, once it is built. */
    val stateHolder = StateHolder()

    private var loading: Disposable? = null

    private var listening = false

    /** A one-click payout method was unlinked ([OnPayoutUnlinked], on the app's bus): the methods are loaded again. */
    @Subscribe
    fun onPayoutUnlinked(event: OnPayoutUnlinked) {
        loading?.dispose()
        loading = null
        load()
    }

    /**
     * Loads what the flow starts from, once: the payout cashbox (the app's "get-payout-cashbox"
     * request, [DispatchFunction1] kind 11, with the one-click support flag), the user's payout
     * settings and the selected balance, joined by [PayoutStateCombiner], with the user's payouts still
     * in progress ([rn.WithdrawalRequests.getPayoutsInProgress]); the cashbox's bonus
     * restriction gives the warnings ([WithdrawMethodsCallable] kind 0). The [WithdrawData] goes
     * to the flow's state builder ([ActionLambda] kind 14), which posts [StateHolder.state];
     * errors go to [errors] (first-commit [app.mapping2.TaggedFunction] kind 9).
     */
    fun load() {
        if (loading != null) return
        if (!listening) {
            IQApp.bus().register(this)
            listening = true
        }
        // The flow always starts from the cashbox and settings as the server has them now (after
        // an unlink too), not from answers kept from before.
        ServerRequest.forget("get-payout-cashbox")
        val oneClickSupport = CoreServices.features().isEnabled("payout-one-click-type-support")
        @Suppress("UNCHECKED_CAST")
        val cashbox = DispatchFunction1(11).invoke(oneClickSupport) as Single<Any>
        val settings = CoreServices.requests().create(UserPayoutSettings::class.java, "get-user-payout-settings")
            .version("1.0")
            .apply { isCacheable = false }
            .build()
        val balance = BalanceMediator.balances.observeSelected().firstOrError()
        loading = Single.zip(cashbox, settings, balance, PayoutStateCombiner())
            .zipWith(rn.WithdrawalRequests().getPayoutsInProgress()) { state, inProgress -> withdrawData(state, inProgress) }
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe({ ActionLambda(this, 14).invoke(it); loadKycWarnings(it) }, { loading = null; app.mapping2.TaggedFunction(this, 9).invoke(it) })
    }

    private var kycWarnings: Disposable? = null

    /**
     * The methods' KYC warnings: the user's verification restrictions (the KYC repository's verification
     * state from "get-verification-init-data", [ModelMapper] kind 11) that the methods or the payout settings
     * name ([MultiCaseFunction] kind 2), and the cards warning: the user's cards not yet verified while a
     * billing restriction asks for them ([StrikeInstrumentLockedAdderFactory] kind 2), joined with the bonus warnings by
     * [VerificationWarningsCombiner]. When the shown ones change, the state is built again with them,
     * so that a method they hold back shows its warning.
     */
    @Suppress("UNCHECKED_CAST")
    private fun loadKycWarnings(data: WithdrawData) {
        kycWarnings?.dispose()
        ServerRequest.forget("get-verification-init-data")
        val methods = ArrayList<CommonBaseWithdrawMethod>(data.methods + data.oneClickMethods)
        val kyc = (CoreServices.component().kycRepository() as app.account.KycRepository).observeVerificationInitData()
            .map { MultiCaseFunction(2, methods, data.settings.uvRestrictions).invoke(ModelMapper(11).invoke(it)) as List<VerificationWarning> }
            .doOnError { ModelMapper(8).invoke(it) }.onErrorReturnItem(emptyList()).startWith(emptyList<VerificationWarning>())
        val cards = CardVerificationRequests.repository.observeCards().onErrorReturnItem(emptyList())
            .map { StrikeInstrumentLockedAdderFactory(2, data.settings.billingRestrictions, methods.flatMap { m -> m.billingRestrictions.orEmpty() }).invoke(it) as VerificationWarning }
            .startWith(Warning(VerificationWarningType.NONE))
        kycWarnings = Flowable.combineLatest(kyc, cards, BiFunction { k: List<VerificationWarning>, c: VerificationWarning -> VerificationWarningsCombiner().invoke(k, data.warnings, null, c).filterNotNull() })
            .distinctUntilChanged { a, b -> a.filter { it.isActive } == b.filter { it.isActive } }
            .skip(1)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe({ ActionLambda(this, 14).invoke(data.copy(warnings = it)) }, { ModelMapper(8).invoke(it) })
    }

    @Suppress("UNCHECKED_CAST")
    private fun withdrawData(state: PayoutStateCombiner.PayoutState, inProgress: List<PayoutInProgressV2>): WithdrawData {
        val cashbox: CashboxData = state.cashbox
        val methods = cashbox.methods.filterIsInstance<CommonWithdrawMethod>()
        val warnings = WithdrawMethodsCallable(cashbox.billingAllMethodsRestrictionIds.orEmpty(), 0).call() as List<VerificationWarning>
        // The cashbox's least and most per payout, by method id (kept in the method's amount limit).
        val limits = methods.mapNotNull { method -> method.amountLimit?.let { method.id to PayoutCashboxMethodLimitsV2(it.min, it.amount) } }.toMap()
        return WithdrawData(
            state.balance,
            methods,
            cashbox.oneClicks.filterIsInstance<CommonOneClickWithdrawMethod>(),
            limits,
            state.settings,
            warnings,
            inProgress,
            true
        )
    }

    override fun onCleared() {
        loading?.dispose()
        kycWarnings?.dispose()
        if (listening) IQApp.bus().unregister(this)
    }

    /** Keeps the state that the flow's screens show. */
    class StateHolder {
        val state = MutableLiveData<WithdrawNavigatorState>()
    }

    class ErrorEvents : MutableLiveData<Throwable>() {
        private val pending = AtomicBoolean(false)

        fun onError(error: Throwable) = postValue(error)

        override fun setValue(value: Throwable?) {
            pending.set(true)
            super.setValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in Throwable>) {
            super.observe(owner, Observer { if (pending.compareAndSet(true, false)) observer.onChanged(it) })
        }
    }

    /** Posts navigation commands for [WithdrawNavigatorFragment] to run; may be called from any thread. */
    class Router : MutableLiveData<(WithdrawNavigatorFragment) -> Unit>() {
        private val pending = AtomicBoolean(false)

        /** Leaves the screen on top, or the flow from its first screen. */
        fun back() = postValue { it.navigateBack() }

        override fun setValue(value: ((WithdrawNavigatorFragment) -> Unit)?) {
            pending.set(true)
            super.setValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in (WithdrawNavigatorFragment) -> Unit>) {
            super.observe(owner, Observer { if (pending.compareAndSet(true, false)) observer.onChanged(it) })
        }
    }
}
