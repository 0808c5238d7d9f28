package app.cashout.factory

import analytics.Analytics
import cashbox.CashboxDependency
import app.dispatch4.BillingSource
import providers.InstanceProvider

/** The cash-out screen's component, built module by module. */
class CashoutComponentBuilder : com.quavenor.deposit.dark.cashout.di.CashoutComponent {

    /*
     * The providers of the component, set by CashoutComponent.create in the order that the
     * factories read them.
     */
    lateinit var methodsModule: CashoutMethodsModule
    lateinit var analyticsProvider: javax.inject.Provider<*>
    lateinit var cashoutRepositoryProvider: javax.inject.Provider<*>
    lateinit var cashoutMethodsUseCaseProvider: javax.inject.Provider<*>
    lateinit var currencyUseCaseProvider: javax.inject.Provider<*>
    lateinit var promocodeUseCaseProvider: javax.inject.Provider<*>
    lateinit var cashboxModule: CashoutCashboxModule
    lateinit var cashoutInfoProvider: javax.inject.Provider<*>
    lateinit var bonusModule: CashoutBonusModule
    lateinit var dependenciesModule: CashoutDependenciesModule
    lateinit var featuresModule: CashoutFeaturesModule
    lateinit var amountBonusUseCaseProvider: javax.inject.Provider<*>
    lateinit var amountBonusAdapterProvider: javax.inject.Provider<*>
    lateinit var cashboxAdapterProvider: javax.inject.Provider<*>
    lateinit var currencyAdapterProvider: javax.inject.Provider<*>
    lateinit var viewModelFactoryProvider: javax.inject.Provider<*>

    /** The module that hands out the user's cashbox from the cashbox dependency. */
    class CashoutMethodsModule(private val dependency: CashboxDependency) : InstanceProvider<v4.CashboxRepository> {
        override fun get(): v4.CashboxRepository = dependency.getCashbox()
    }

    /** The module that hands out the promocode repository of the deposit's features. */
    class CashoutPromocodeModule(private val features: v3.AppComponent.DepositComponent) : InstanceProvider<BillingSource> {
        override fun get(): BillingSource = features.promocodeRepository()
    }

    /** The module that hands out the app's cashbox ([v4.CashoutRepository]). */
    class CashoutCashboxModule(private val core: phoneconfirmation.CoreComponent) : InstanceProvider<v4.CashboxRepository> {
        override fun get(): v4.CashboxRepository = v4.CashoutRepository
    }

    /** The module that hands out the user's balances, whose selected one's currency the cash-out is in. */
    class CashoutCurrencyModule(private val core: phoneconfirmation.CoreComponent) : InstanceProvider<mediators.BalanceMediator> {
        override fun get(): mediators.BalanceMediator = core.balanceMediator()
    }

    /** The module that hands out the socket connection that the cash-out's bonus state is shared on. */
    class CashoutBonusModule(private val core: phoneconfirmation.CoreComponent) : InstanceProvider<auth.SocketConnectionState> {
        override fun get(): auth.SocketConnectionState = auth.SocketConnectionState.DEFAULT
    }

    /** The module that hands out the deposit bonus presets' source: the app's one bonus repository. */
    class CashoutDependenciesModule(private val aldaFen: app.aldafen.di.AldaFenComponent) : InstanceProvider<app.aldafen.AldaFenApi> {
        override fun get(): app.aldafen.AldaFenApi = v3.DepositAldaFenComponent.repository
    }

    /** The module that hands out the cash-out screen's presenter, over the app's common router. */
    class CashoutViewModelModule(private val core: phoneconfirmation.CoreComponent) :
        InstanceProvider<com.quavenor.deposit.dark.cashout.presentation.CashoutPresenter> {
        override fun get(): com.quavenor.deposit.dark.cashout.presentation.CashoutPresenter =
            com.quavenor.deposit.dark.cashout.presentation.CashoutPresenter(
                injection.ComponentProvider.from(com.quavenor.core.CoreServices.appContext()).coreComponent().getCommonRouter()
            )
    }

    /** The module that hands out the cash-out's billing source. */
    class CashoutCashboxModule2(private val billing: BillingSource) : InstanceProvider<BillingSource> {
        override fun get(): BillingSource = billing
    }

    /** The module that hands out the deposit bonus feature's dependencies from its component. */
    class CashoutFeaturesModule(private val aldaFen: app.aldafen.di.AldaFenComponent) : InstanceProvider<depositbonusdi.AldaFenDependencies> {
        override fun get(): depositbonusdi.AldaFenDependencies = depositbonusdi.AldaFenDependencies(aldaFen)
    }

    /** The module that hands out the app's analytics to the cash-out's analytics. */
    class AnalyticsHolder(private val analytics: Analytics = Analytics) : InstanceProvider<Analytics> {
        /** Over the tracker of the app's core component. */
        constructor(core: phoneconfirmation.CoreComponent) : this(core.analyticsTracker())

        override fun get(): Analytics = analytics
    }
}
