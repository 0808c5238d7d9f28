/*
 * Builds the order screen's models from shared parts: one amount stream and one limits use case
 * serve the amount field and the order actions, and one router carries their navigation back to
 * the fragment. Every model that is a Disposable is disposed when the fragment's view is
 * destroyed, so a call must come after the view exists.
 */
package placeorder

import amount.AmountDisposable
import amountcalc.AmountCalculatorComponent
import amountcalculator.AmountCalculatorNavEntryFactory
import amountinput.AmountInputViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.account.Session2
import app.account.TradeRestrictionData
import app.instrument.bind.MessageChannel
import app.kyc.KycRequests
import balance.BalanceMediator
import com.quavenor.core.rx.DefaultDisposableStateHost
import com.quavenor.core.tabs.TabModelFacade
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.IDialogRouter
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.deposit.dark.cashout.domain.CashoutDomainFactory
import com.quavenor.instrument.confirmation.BuyHelper
import com.quavenor.instruments.InstrumentManager
import com.quavenor.instruments.InstrumentRepository
import common.CommonProvider
import deals.DealLimits
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import minprofit.MinProfitNavEntryFactory
import restrictions.TradeRestriction
import routing.NavigationDispatcher
import state.DelegateState
import trading.amount.AmountInputDisposableUseCase
import trading.amount.InstrumentAmountDisposableUseCase
import trading.amount.InstrumentAmountViewModel
import visibility.InputVisibilityProvider

/**
 * Makes the place-order models of the order screen [fragment] through the place-order variant of the
 * shared [CashoutDomainFactory]: its amount field, its instrument field (which opens the minimum
 * profit, [PlaceOrderRouter.openLimits]) and its order actions ([PlaceOrderViewModel]). The router's
 * commands run with [fragment] while its view lives.
 */
internal fun placeOrderModels(fragment: IQFragment): AmountInputViewModel {
    val calculator = AmountCalculatorComponent.instance
    // One stream of amounts is shared by the limits, the amount field and the order actions, so
    // all of them see the same amount.
    val amounts = AmountStreamUseCase(BalanceMediator, calculator.amountCalculatorRepository(), calculator.amountCalculatorLastAmountRepository())
    val instruments = InstrumentRepository(TabModelFacade.getInfoProvider(), InstrumentManager.managers)
    val limits = LimitsUseCase(DealLimits(), BalanceMediator, instruments, amounts)
    val host = object : CommonProvider {
        // The host acts on the fragment: leaving the trade closes it, a message shows as a short
        // toast, and a replacing entry opens as a dialog over it.
        override val callback = object : CommonProvider.HostCallback {
            override fun goToFxTrade() = fragment.close()
            override fun showMessage(message: String) = android.widget.Toast.makeText(fragment.requireContext(), message, android.widget.Toast.LENGTH_SHORT).show()
            override fun replace(entry: NavigatorEntry) = IDialogRouter.getInstance().show(fragment, entry, null)
        }
    }
    val router = PlaceOrderRouter(host, NavigationDispatcher(), DelegateState(), MessageChannel(), AmountCalculatorNavEntryFactory(), MinProfitNavEntryFactory())
    // Each navigation event is a command run with the fragment; LiveData hands it over only while
    // the view is at least started, and drops the observer when the view is destroyed.
    router.navigationEvents.observe(fragment.viewLifecycleOwner) { it(fragment) }
    // Both inputs of the order screen are shown.
    val shown = object : InputVisibilityProvider, calculator.AmountCalculatorRepository {
        // Emits true once, so both inputs stay shown for the screen's life.
        override fun visibilityProcessor(): Flowable<Boolean> = Flowable.just(true)
    }
    val session = object : Session2 {
        // Starts with an empty restriction so subscribers get a value at once; each later change
        // maps to its first restriction, or null when it has none.
        override fun observeRestrictions() = KycRequests.observeRestrictionsChanged()
            .map { TradeRestrictionData(it.restrictions.firstOrNull()) }.startWith(TradeRestrictionData(null))
        override fun observeStatus() = KycRequests.getVerificationInitData().toFlowable()
        // Nothing on the order screen reads the session's changes or the identity-check step.
        override fun sessionChanges(): Flowable<Any> = Flowable.never()
        override fun observeState(stepType: com.quavenor.core.microservices.kyc.response.step.KycStepType?, countryId: Long?) =
            Flowable.never<com.quavenor.core.util.Optional<com.quavenor.core.microservices.kyc.response.step.KycCustomerStep>>()
    }
    // This order is the factory's slot order: amount field, instrument field, an empty amount
    // disposable, order actions, then a disposable wrapper.
    val models = listOf(
        trading.amount.AmountInputViewModel(AmountInputDisposableUseCase(), BalanceMediator, router, amounts, limits, shown),
        InstrumentAmountViewModel(InstrumentAmountDisposableUseCase(), instruments, shown, router),
        object : AmountDisposable {},
        PlaceOrderViewModel(BuyHelper(), session, BalanceMediator, object : TradeRestriction {}, InstrumentManager.instance,
            instruments, amounts, limits, router, DisposableWrapper(DefaultDisposableStateHost())),
        DisposableWrapper(DefaultDisposableStateHost()),
    )
    // The models' subscriptions end with the screen's view.
    fragment.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) models.filterIsInstance<Disposable>().forEach { it.dispose() }
    })
    // Each provider returns the same built model on every get, so the factory gets these models
    // rather than new ones.
    val slots = models.map { slot -> object : phoneconfirmation.Provider<Any> { override fun get(): Any = slot } }
    // The factory's result is cast to AmountInputViewModel; any other type throws
    // ClassCastException here.
    return CashoutDomainFactory(slots[0], slots[1], slots[2], slots[3], slots[4], 1).get() as AmountInputViewModel
}
