package components

import analytics.Analytics
import app.account.InvoiceStreamSource
import androidx.compose.runtime.snapshots.SnapshotStateMap
import android.app.Application
import app.account.InstrumentFeeRepository
import injection.CustodialFeeRepository
import com.quavenor.core.data.requests.RisksCommissionRequestsImpl
import app.chat.passcode.FeatureStore
import app.di.AppLifecycle
import app.di.Clock
import app.di.CommonRouter
import app.di.FeatureNavigator
import app.di.LeftPanelRouter
import app.di.ScreenRouter
import app.di.ThemeProvider
import app.router.LanteRelAssetRouter
import client.ClientInfo
import com.google.gson.Gson
import com.quavenor.config.Config
import com.quavenor.core.CoreServices
import com.quavenor.core.ILanteRelRouter
import com.quavenor.core.data.config.ApiConfig
import com.quavenor.core.data.prefs.CorePrefs
import com.quavenor.core.data.prefs.DevicePreferences
import com.quavenor.core.tabs.TabInfo
import com.quavenor.core.ui.navigation.IDialogRouter
import com.quavenor.core.util.CountryResources
import com.quavenor.core.util.DefaultCountryResources
import com.quavenor.telemetry_api.ErrorReporter
import com.quavenor.telemetry_api.LogErrorReporter
import com.quavenor.telemetry_api.LogPerformanceReporter
import com.quavenor.telemetry_api.PerformanceReporter
import events.EventTracker
import featureconfig.FeatureConfigSource
import com.quavenor.core.microservices.features.response.Feature
import features.FeatureRegistry
import features.TradingConfig
import app.commission.SwapCommissionRepository
import app.logging.AppLog
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import metrics.MetricsSink
import navigation.NavigationState
import navigation.TabNavigator
import navigation.TabSelector
import network.NetworkMonitor
import okhttp3.OkHttpClient
import positions.PositionSettings
import routers.MainRouter
import routers.ModalRouter
import tabs.ChangeTabUseCase
import tabs.CurrentTabUseCase
import tabs.TabsProvider
import tabs.TabsRepository
import app.di.AppComponent as TradingAppComponent
import app.account.LiveStreamSource
import app.aldafen.di.AldaFenComponent
import app.insurance.InsuranceAnalyticsFactory
import app.insurance.InsuranceRepositoryFactory
import app.insurance.callput.InsuranceCallPutViewModel2
import app.insurance.di.InsuranceViewModelProvider
import app.insurance.wiring.InsuranceAppComponentImpl
import app.insurance.wiring.InsuranceComponentImpl
import app.aldafen.di.AldaFenAppComponentImpl
import app.aldafen.AldaFenApi
import app.aldafen.cache.CacheModule
import app.dialog.actions.CallbackDispatcher
import app.callbacks5.ObservedActionHandler
import app.aldafen.cancel.CancelDependencies
import app.aldafen.di.AldaFenComponentImpl
import app.aldafen.di.AldaFenFaqFactory
import app.aldafen.di.AldaFenStatusFactory
import app.aldafen.di.CancelViewModelFactory
import app.aldafen.faq.BonusAnalyticsProvider
import app.aldafen.faq.FaqDependencies
import app.aldafen.indicator.AldaFenIndicatorHintViewModel
import app.aldafen.notice.FinishNoticeDependencies
import app.aldafen.status.BonusStatusFactory
import app.livedata.LiveDataHolder as ScreenNavigation
import app.popup.PopupRepositoryImpl
import app.ui.bindings.BindingsComponent
import app.cashbox.CashboxDependency as AppCashboxDependency
import app.dispatch.AssetRepository
import app.dispatch.AppAssetRepository
import app.dispatch.QuotesManagerImpl
import app.dispatch.QuotesSource
import app.compose.stability.ComposeStabilityMarker
import app.phone.features.OptionsRepository
import app.events.Analytics as EventAnalytics
import app.featureclient.FeatureClientProvider

/**
 * The parent of the app's component: the application-wide objects, made once for the running
 * [application] (each on first use). The app component (app.di.AppComponent2) asks it again on
 * each use.
 */
class CoreComponent2Impl(private val app: Application) : CoreComponent2, injection.AppComponent, TradingAppComponent,
    W5.AppComponent2, v3.AppComponent, phoneconfirmation.AppComponent, app.component.AppComponent {
    private val swapCommissionRepositoryValue by lazy { SwapCommissionRepository() }

    private val investDataSourceValue by lazy {
        W5.InvestDataSource(
            com.quavenor.core.data.repository.InvestInstrumentRepositoryImpl(
                daggerComponent.getJsonSource.get()
            )
        )
    }

    /** The trading terms of the invest instruments, loaded from the server. */
    override fun investDataSource(): W5.InvestDataSource = investDataSourceValue

    override fun swapCommissionRepository(): SwapCommissionRepository = swapCommissionRepositoryValue

    /** Writes the trading protocol error that the server answered with to the app's log. */
    private val tradingErrorHandlerValue = object : TradingAppComponent.TradingErrorHandler {
        override fun handle() = AppLog.warn("TradingErrorHandler", "the server refused a trading request (protocol error 4117)", null)
    }

    override fun tradingErrorHandler(): TradingAppComponent.TradingErrorHandler = tradingErrorHandlerValue

    private val custodialFeeRepositoryValue by lazy {
        CustodialFeeRepository(InstrumentFeeRepository(RisksCommissionRequestsImpl()))
    }

    override fun custodialFeeRepository(): CustodialFeeRepository = custodialFeeRepositoryValue
    private val apiConfigValue by lazy { ApiConfig() }
    private val corePrefsValue by lazy { CorePrefs() }
    private val devicePreferencesValue by lazy { DevicePreferences() }
    private val mainRouterValue by lazy { object : MainRouter {} }
    private val modalRouterValue by lazy { object : ModalRouter {} }
    private val coreRouterValue by lazy { object : routers.Router {} }
    /** Opens and closes the trade room's left panel: its model, one per activity ([com.quavenor.fragment.leftpanel.LeftPanelViewModel]). */
    private val leftPanelRouterValue by lazy {
        object : LeftPanelRouter {
            override fun show(activity: androidx.fragment.app.FragmentActivity) =
                com.quavenor.fragment.leftpanel.LeftPanelViewModel[activity].openPanel()

            override fun close(activity: androidx.fragment.app.FragmentActivity) {
                com.quavenor.fragment.leftpanel.LeftPanelViewModel[activity].isOpen.value = false
            }
        }
    }
    private val commonRouterValue by lazy { object : CommonRouter {} }
    private val appConfigValue by lazy { object : navigation.AppConfig {} }
    private val featureStoreValue by lazy { KeptFeatures() }
    private val tabsRepositoryValue by lazy { KeptTabs() }
    private val metricsSinkValue by lazy { object : MetricsSink {} }
    private val eventTrackerValue by lazy { object : EventTracker {} }
    private val tabsProviderValue by lazy { object : TabsProvider {} }
    private val tradingConfigValue by lazy { TradingConfig() }
    private val clockValue by lazy { Clock() }
    private val screenRouterValue by lazy { ScreenRouter() }
    private val featureConfigSourceValue by lazy { FeatureConfigSource() }
    private val tabNavigatorValue by lazy { TabNavigator() }
    private val clientInfoValue by lazy { ClientInfo() }
    private val appLifecycleValue by lazy { AppLifecycle() }
    private val tabSelectorValue by lazy { TabSelector() }
    private val themeProviderValue by lazy { ThemeProvider() }
    private val positionSettingsValue by lazy { PositionSettings() }
    private val networkMonitorValue by lazy { NetworkMonitor() }
    private val navigationStateValue by lazy { NavigationState() }
    private val featureNavigatorValue by lazy { FeatureNavigator() }
    private val routerValue by lazy { routing.Router() }
    private val changeTabUseCaseValue by lazy { object : ChangeTabUseCase {} }
    private val currentTabUseCaseValue by lazy { object : CurrentTabUseCase {} }

    override fun getGson(): Gson = CoreServices.gson()
    override fun getConfig(): Config = Config.getInstance()
    override fun getApiConfig(): ApiConfig = apiConfigValue
    /** The app's HTTP clients are built as they are: the builder is handed back unchanged. */
    override fun getHttpClientConfigurer(): (OkHttpClient.Builder) -> OkHttpClient.Builder = { it }
    override fun getPrefs(): CorePrefs = corePrefsValue
    override fun getApplication(): Application = app
    override fun getAnalytics(): Analytics = Analytics
    override fun getAppConfig(): navigation.AppConfig = appConfigValue
    override fun getMainRouter(): MainRouter = mainRouterValue
    override fun getModalRouter(): ModalRouter = modalRouterValue
    override fun getDialogRouter(): IDialogRouter = IDialogRouter.getInstance()
    override fun getLanteRelRouter(): ILanteRelRouter = LanteRelAssetRouter
    override fun getLeftPanelRouter(): LeftPanelRouter = leftPanelRouterValue
    override fun getCommonRouter(): CommonRouter = commonRouterValue
    override fun getFeatureStore(): FeatureStore = featureStoreValue
    override fun getCountryResources(): CountryResources = DefaultCountryResources
    override fun getFeatureRegistry(): FeatureRegistry = featureStoreValue
    override fun getMetricsSink(): MetricsSink = metricsSinkValue
    override fun getEventTracker(): EventTracker = eventTrackerValue
    override fun getTabsProvider(): TabsProvider = tabsProviderValue
    override fun getErrorReporter(): ErrorReporter = LogErrorReporter
    override fun getPerformanceReporter(): PerformanceReporter = LogPerformanceReporter
    override fun getRouter(): routers.Router = coreRouterValue
    override fun getChangeTabUseCase(): ChangeTabUseCase = changeTabUseCaseValue
    override fun getCurrentTabUseCase(): CurrentTabUseCase = currentTabUseCaseValue
    override fun getTabsRepository(): TabsRepository = tabsRepositoryValue
    override fun tradingConfig(): TradingConfig = tradingConfigValue
    override fun clock(): Clock = clockValue
    override fun screenRouter(): ScreenRouter = screenRouterValue
    override fun featureConfigSource(): FeatureConfigSource = featureConfigSourceValue
    override fun tabNavigator(): TabNavigator = tabNavigatorValue
    override fun clientInfo(): ClientInfo = clientInfoValue
    override fun devicePreferences(): DevicePreferences = devicePreferencesValue
    override fun appLifecycle(): AppLifecycle = appLifecycleValue
    override fun tabSelector(): TabSelector = tabSelectorValue
    override fun themeProvider(): ThemeProvider = themeProviderValue
    override fun positionSettings(): PositionSettings = positionSettingsValue
    override fun networkMonitor(): NetworkMonitor = networkMonitorValue
    override fun navigationState(): NavigationState = navigationStateValue
    override fun featureNavigator(): FeatureNavigator = featureNavigatorValue
    override fun router(): routing.Router = routerValue

    /** The app's features: those that the feature store holds. */
    fun featureStore(): app.di.providers.FeaturesProvider = featureStoreValue

    /** Makes [features], as the server sent them, the ones the feature store holds. */
    fun keepFeatures(features: List<Feature>) = featureStoreValue.keep(features)

    // The app's component as the feature screens reach it through v3.AppComponentFactory.
    private val depositComponentValue by lazy { AppDepositComponent { promoCentreAppApiValue.promoCentreRepository() } }
    private val aldaFenValue by lazy { AppAldaFenComponent() }
    private val coreDependenciesValue by lazy { AppCoreDependencies(this) }
    private val islamicAppApiValue by lazy { com.quavenor.islamic.di.IslamicAppComponent.get(coreDependenciesValue) }
    private val cashbackAnalyticsValue by lazy {
        com.quavenor.cashback.data.analytics.CashbackAnalyticsImpl(object : EventAnalytics {})
    }
    private val featureClientProvidersValue by lazy {
        appFeatureClientProviders() + (stakingdi.StakingComponent::class.java to object : FeatureClientProvider {
            override fun get(): Any = stakingComponentValue
        })
    }

    /** The staking feature's component over the app component, its session channel and the deposit bonus' app component. */
    private val stakingComponentValue by lazy {
        staking.di.StakingComponentImpl(build(), service.AppSessionChannel, aldaFenAppValue)
    }

    /** The deposit bonus' app component over the cashbox: one for the staking component and the bonus screens. */
    private val aldaFenAppValue by lazy {
        AldaFenAppComponentImpl(build(), object : AppCashboxDependency {
            override fun getCashbox(): v4.CashboxRepository = cashbox().getCashbox()
        })
    }

    /**
     * The deposit bonus screens' component (first-commit AldaFenComponentImpl) with the fields its
     * createRoot() and the finish notice read, set as a generated builder sets them: the trade
     * room's bonus model over the bonus API, the selected balance, the user's prefs and the app's
     * popup queue; the FAQ, cancel and finish notice factories over their dependencies.
     */
    val aldaFenScreens: AldaFenComponentImpl by lazy {
        val app2 = build()
        val api = AldaFenComponentImpl.AldaFenApiProvider(aldaFenAppValue)
        val balances = AldaFenComponentImpl.BalanceMediatorProvider(app2)
        val events = BonusAnalyticsProvider(aldaFenAppValue)
        val holders = dagger.internal.Provider { ScreenNavigation(Unit) }
        // The trade room's model opens the bonus indicator's hint through the popup queue (first-commit
        // ObservedActionHandler kind 4, while the room's view is up), and a tap on the badge the bonus details
        // (first-commit CallbackDispatcher kind 4).
        val hint = object : bonusnavigation.CloseableDataSource {
            override fun openNotice(): (com.quavenor.core.ui.fragment.IQFragment) -> Unit =
                { ObservedActionHandler(object : bonushint.AldaFenHintHelper {
                    override val popupManager = PopupRepositoryImpl.instance }, 4)(it) }
            override fun snapshot(): (com.quavenor.core.ui.fragment.IQFragment) -> Unit =
                { CallbackDispatcher(com.quavenor.balancemenu.di.BalancesMenuAldaFen, 4)(it) }
        }
        AldaFenComponentImpl().apply {
            component = object : BindingsComponent {
                override fun get() = com.quavenor.deposit_bonus.ui.trade_room.AldaFenLanteRelViewModel(
                    AldaFenComponentImpl.ServiceGatewayProvider(app2).get() as features.FeaturesProvider,
                    api.get() as AldaFenApi, balances.get() as balance.BalanceMediator, app2.getUserPrefs(),
                    PopupRepositoryImpl.instance, navigationstate.LiveDataHolder(hint))
            }
            statusFactory = object : BonusStatusFactory {
                override fun get() = AldaFenIndicatorHintViewModel(app2.getUserPrefs(), events.get())
            }
            cacheModule = object : CacheModule {
                override fun get() = com.quavenor.deposit_bonus.ui.details.AldaFenDetailsViewModel(
                    api.get() as AldaFenApi, balances.get() as balance.BalanceMediator)
            }
            viewModelProviderA = dagger.internal.InstanceFactory.create(AldaFenFaqFactory(
                FaqDependencies(api, balances, events, holders)))
            viewModelProviderB = dagger.internal.InstanceFactory.create(CancelViewModelFactory(
                CancelDependencies(holders, api, events, balances)))
            finishNoticeDependencies = FinishNoticeDependencies(
                dagger.internal.Provider { com.quavenor.core.data.prefs.AppPrefs }, holders, events)
            viewModelProviderC = dagger.internal.InstanceFactory.create(AldaFenStatusFactory(finishNoticeDependencies))
        }
    }
    /**
     * The trade room's insurance component (first-commit InsuranceComponentImpl) with the fields a generated builder
     * sets: the room's insurance model over the app-wide results (InsuranceAppComponentImpl over
     * InsuranceRepositoryFactory), the selected balance and the insurance analytics; the call/put panel's model over
     * the selected balance. No layout of the build holds the call/put panel, so nothing asks for that model or its
     * quotes.
     */
    val insuranceScreens: InsuranceComponentImpl by lazy {
        val app2 = build()
        val results = InsuranceAppComponentImpl().apply {
            val repository = InsuranceRepositoryFactory(InsuranceAppComponentImpl.InsuranceServiceProvider(app2))
            repositoryProvider = dagger.internal.Provider { repository.get() as com.quavenor.insurance.data.InsuranceRepositoryImpl }
        }
        val balances = com.quavenor.insurance.di.InsuranceComponent.NonNullProvider(app2)
        InsuranceComponentImpl().apply {
            provider = InsuranceViewModelProvider(
                object : common.CommonComponent { override fun get(): Any = livedata.LiveDataHolder<Any>(object : livedata.Marker {}) },
                com.quavenor.insurance.di.InsuranceComponent.RepositoryProvider(results), balances,
                InsuranceAnalyticsFactory(com.quavenor.insurance.di.InsuranceComponent.FeatureProvider(this@CoreComponent2Impl)))
            moduleFactory = InsuranceCallPutViewModel2(balances) { io.reactivex.Flowable.never() }
        }
    }
    private val cashoutDependencyValue = object : cashout.CashoutFeaturesDependency {}
    private val deviceInfoValue = object : com.quavenor.core.util.DeviceInfo {}
    private val assetRepositoryValue by lazy { AppAssetRepository(auth.AuthManager) }
    private val quotesSourceValue by lazy {
        QuotesManagerImpl(
            ComposeStabilityMarker(), assetRepositoryValue, CoreServices.features(),
            com.quavenor.asset.markup.MarkupManager, OptionsRepository(),
            auth.SocketConnectionState, auth.AuthManager
        )
    }

    /**
     * The app's asset repository and quote source, which the application hands to the static front
     * doors (AssetRepository.Dependencies, QuotesSource.DepsHolder) before anything reads them.
     */
    val dependencyContainer: dependencies.DependencyContainer = object : dependencies.DependencyContainer {
        override fun assetRepository(): AssetRepository = assetRepositoryValue
        override fun quotesSource(): QuotesSource = quotesSourceValue
    }

    private val tradingComponentValue = object : v3.AppComponent.TradingComponent {
        override fun assetProvider(): AssetRepository = AssetRepository
    }

    override fun depositComponent(): v3.AppComponent.DepositComponent = depositComponentValue
    override fun countrySelectionFactory(): com.quavenor.country.CountrySelectionFactory = com.quavenor.country.CountrySelectionFactoryImpl()
    override fun aldaFen(): AldaFenComponent = aldaFenValue
    override fun coreDeps(): phoneconfirmation.CoreComponent = componentsOf(app).coreComponent()
    override fun appDeps(): phoneconfirmation.AppComponent = this
    private val invoiceRepositoryValue by lazy { InvoiceStreamSource((app as com.quavenor.hor.app.IQHorApplication).countryRepository()) }

    // The component as the holder's users read it under phoneconfirmation.AppComponent (the deposit's selection, the TIN
    // countries): the feature modules' dependencies over [featureClientProviders].
    override fun dependencies(): Map<Class<*>, javax.inject.Provider<Any>> =
        featureClientProviders().mapValues { entry -> javax.inject.Provider<Any> { entry.value.get() } }
    override fun invoiceRepository(): LiveStreamSource = invoiceRepositoryValue
    override fun tinRepository(): com.quavenor.kyc.tin.TinRepository =
        throw UnsupportedOperationException("the app builds no taxpayer number repository")
    private val appComponent2Value by lazy { AppComponent2Impl(this) }

    override fun build(): AppComponent2 = appComponent2Value
    override fun tradingComponent(): v3.AppComponent.TradingComponent = tradingComponentValue
    override fun cashbackAnalytics(): v3.AppComponent.CashbackAnalytics = cashbackAnalyticsValue
    override fun featureClientProviders(): Map<Class<*>, FeatureClientProvider> = featureClientProvidersValue
    override fun getCoreComponent(): core.AppComponent = coreDependenciesValue
    override fun getIslamicAppApi(): islamicdi.IslamicAppApi = islamicAppApiValue
    override fun getDeviceDependencies(): com.quavenor.core.util.DeviceInfo = deviceInfoValue
    private val promoCentreAppApiValue by lazy {
        com.quavenor.promo_centre.di.PromoCentreAppComponent.get(build(), cashoutDependencyValue)
    }

    override fun getPromoCentreAppApi(): promocentre.PromoCentreAppApi = promoCentreAppApiValue
    override fun getCashoutDependency(): cashout.CashoutFeaturesDependency = cashoutDependencyValue

    // The component as the KYC documents screen's component reads it (app.component.AppComponent):
    // the session and the payment feed are handed to its model, which reads nothing of them.
    private val sessionValue = object : app.account.Session {}
    private val paymentFeedValue = object : app.repository.Repository {}
    private val appScopeValue by lazy {
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.Default)
    }

    override fun getHttpClient(): app.balance.BalanceMediator = build().getBalanceMediator()
    override fun getBalanceLimiter(): com.quavenor.core.data.mediators.BalanceLimiter = build().getBalanceLimiter()
    override fun getAccount(): Any? = CoreServices.account()
    override fun getFeatures(): app.features.FeaturesProvider = featureStoreValue
    override fun getPaymentFeed(): app.repository.Repository = paymentFeedValue
    override fun getUserPreferencesStore(): app.account.Session = sessionValue

    /** The scope of the work that lasts as long as the app. */
    override fun getAppScope(): kotlinx.coroutines.CoroutineScope = appScopeValue
    override fun getStorageRouter(): auth.SocketConnectionState = auth.SocketConnectionState
}

/** The features loaded last ([load]), kept until [clear]. */
private class KeptFeatures : FeatureStore, app.di.providers.FeaturesProvider, config.FeaturesProvider,
    featureconfig.FeaturesProvider, app.chat.passcode.FeatureSource {
    private val features = LinkedHashMap<Any?, Any?>()

    /** The features by name as loaded last, again on each [load] and [clear]. */
    private val loaded = BehaviorProcessor.createDefault<Map<Any?, Any?>>(emptyMap())

    override fun load(features: SnapshotStateMap<*, *>) {
        synchronized(this.features) {
            this.features.clear()
            this.features.putAll(features)
            loaded.onNext(LinkedHashMap(this.features))
        }
    }

    /** Holds [features] in place of those loaded before. */
    fun keep(features: List<Feature>) {
        synchronized(this.features) {
            this.features.clear()
            features.associateByTo(this.features) { it.name }
            loaded.onNext(LinkedHashMap(this.features))
        }
    }

    override fun clear() {
        synchronized(features) {
            features.clear()
            loaded.onNext(emptyMap())
        }
    }

    /** Forgets the features loaded: the same as [clear]. */
    override fun reset() = clear()

    override fun getFeature(name: String): Feature? = synchronized(features) { features[name] as? Feature }

    override fun isEnabled(name: String): Boolean = getFeature(name)?.isEnabled == true

    override fun observeFeature(name: String): Flowable<Feature> =
        loaded.map { it[name] as? Feature ?: Feature(name, "disabled", null, null) }.distinctUntilChanged()

    override fun observeEnabled(name: String): Flowable<Boolean> =
        loaded.map { (it[name] as? Feature)?.isEnabled == true }.distinctUntilChanged()

    override fun observeAll(): Flowable<List<Feature>> = loaded.map { it.values.filterIsInstance<Feature>() }
}

/**
 * The trade room's tabs, as the room keeps them ([com.quavenor.hor.managers.tab.TabHelper]): the
 * open tabs that show an asset, again after each change, and the selected one; none are open until
 * the trade room opens them.
 */
private class KeptTabs : app.tabs.TabsRepository {
    private val helper get() = com.quavenor.hor.managers.tab.TabHelper.getInstance()

    private val tabs: Flowable<List<TabInfo>> = Flowable.defer {
        Flowable.merge(helper.indexSubject.toFlowable(io.reactivex.BackpressureStrategy.LATEST).map { Unit }, helper.configChanges)
            .startWith(Unit)
            .map { helper.getTabs().mapNotNull(::infoOf) }
            .distinctUntilChanged()
    }

    private val current: Flowable<TabInfo> = Flowable.defer {
        helper.tabChanges.filter { it.asset != null }.map { infoOf(it)!! }
    }

    /** What [tab] shows: its asset and the instrument traded there, under the tab's id. */
    private fun infoOf(tab: com.quavenor.hor.managers.tab.TabHelper.Tab): TabInfo? =
        tab.asset?.let { TabInfo(tab.getTabId().toString(), it, tab.instrumentId) }

    override fun observeTabs(): Flowable<List<TabInfo>> = tabs
    override fun observeTabInfo(): Flowable<TabInfo> = current
    override fun observeTab(): Flowable<TabInfo> = current
    override fun currentTab(): Flowable<TabInfo> = current
    /**
     * The expiration of the current tab's instrument, as its manager keeps it; [TradingExpiration.EMPTY]
     * when the instrument has none (margin instruments) or is not kept.
     */
    private val expiration: Flowable<com.quavenor.core.microservices.trading.response.instrument.TradingExpiration> = Flowable.defer {
        current.switchMapSingle { tab ->
            com.quavenor.instruments.InstrumentManager.managers.get(tab.instrumentType).findInstrument(tab.instrumentId, tab.instrumentType)
                .map { it.expiration ?: com.quavenor.core.microservices.trading.response.instrument.TradingExpiration.EMPTY }
                .toSingle(com.quavenor.core.microservices.trading.response.instrument.TradingExpiration.EMPTY)
        }
    }

    override fun tabInfo(): Flowable<com.quavenor.core.microservices.trading.response.instrument.TradingExpiration> = expiration
}
