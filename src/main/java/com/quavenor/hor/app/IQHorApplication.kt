package com.quavenor.hor.app

import analytics.Analytics
import com.quavenor.config.Config
import com.quavenor.core.CoreApp
import com.quavenor.hor.IQApp
import com.quavenor.push.PushManager
import com.quavenor.push.PushManagerImpl
import components.ComponentHolder
import components.CoreComponent2
import components.CoreComponent2Impl
import eventbus.EventBus
import push.PushManagerProvider

/**
 * The application that the manifest names. Keeps the app's two event buses, each made on first
 * use: [eventBus] carries the screens' events (prices, strikes, settings changes).
 */
open class IQHorApplication : IQApp(), PushManagerProvider, phoneconfirmation.ComponentHolder.ClientComponentOwner, app.orders.OrderFeature {
    @JvmField
    val eventBusLazy: Lazy<EventBus> = lazy { EventBus("main") }

    @JvmField
    val secondaryEventBusLazy: Lazy<EventBus> = lazy { EventBus("secondary") }

    fun eventBus(): EventBus = eventBusLazy.value

    /** Where the app's state events are published: the screens' [eventBus]. */
    fun getEventPublisher(): EventBus = eventBus()

    /** Where the app's named events (such as a save request) are dispatched: the screens' [eventBus]. */
    fun getDispatcher(): EventBus = eventBus()

    /** Handles the pushes that the messaging service is handed; made on first use. */
    private val pushManagerImpl: PushManagerImpl by lazy { PushManagerImpl() }

    override fun getPushManager(): PushManager = pushManagerImpl

    /** The screens that a pending order's details open. */
    override val navigation: app.orders.OrderNavigation get() = app.orders.PendingOrderScreens

    /** The parent of the app's component: the application-wide objects. Made in [onCreate]. */
    lateinit var coreComponent: CoreComponent2
        private set

    /** The crypto deposit's requests to the billing service. */
    val cryptoRequests: com.quavenor.core.microservices.billing.CryptoRequests
        get() = com.quavenor.core.microservices.billing.CryptoRequests

    /** Holds the app's component; the same holder as the static [Companion.componentHolder]. */
    val componentHolder: ComponentHolder
        get() = Companion.componentHolder

    override fun onCreate() {
        val core = CoreComponent2Impl(this)
        coreComponent = core
        // AssetRepository's and QuotesSource's static front doors read these once, on first use.
        app.dispatch.AssetRepository.Dependencies.deps = core.dependencyContainer
        app.dispatch.QuotesSource.DepsHolder.deps = core.dependencyContainer
        Companion.componentHolder = ComponentHolder(core, app.di.AppComponent2(app.di.AppModule(this), api.ApiModule(), core))
        // The app's component is the one the screens reach through CoreServices.component().
        com.quavenor.core.CoreServices.setComponent(Companion.componentHolder.appComponent as com.quavenor.core.CoreComponent)
        // The instrument managers of each type, which make and keep the open tabs' instruments.
        app.callbacks4.AppInstrumentManagers.create(this, Companion.componentHolder.appComponent as app.di.AppComponent2)
        CoreApp.setFeatures(core.featureStore())
        // The deposit bonus screens (the trade room's bonus model, the bonus finish notice) read their component here.
        com.quavenor.deposit_bonus.di.AldaFenComponent.instance = core.aldaFenScreens
        // The portfolio's streams read the portfolio service's positions and orders of the account in use.
        source.SourceProvider.setSource(source.PortfolioServiceSource)
        super.onCreate()
        // DEFAULT first: the interface has default methods, so a first use of QuotesSourceImpl would initialise the
        // interface's companion from inside QuotesSourceImpl's own initialisation and leave DEFAULT null.
        app.dispatch.QuotesSource.DEFAULT
        // The assets lists' "new" labels (AssetRepository.getNewBadges), by this app's features and user.
        com.quavenor.asset.repository.AssetNewBadgeRepository.instance = com.quavenor.asset.repository.AssetNewBadgeRepositoryImpl(
            core.featureStore(), auth.AuthManager, com.quavenor.core.rx.SchedulerProvider.DefaultSchedulerProvider())
        // The install's AppsFlyer link goes to the server from the start (again after a failure).
        val linkSender = com.quavenor.appsflyer.data.AppsFlyerLinkSender(app.appsflyer.LinkSenderDependencies()) { app.appsflyer.AppsFlyerLinkScheduler(it) }
        com.quavenor.core.rx.RxSchedulers.background.scheduleDirect(linkSender.sendTask)
        // This run's application object (let go of on logout by LogoutRunnable) and a request manager with no cookies.
        app.tasks2.InitRunnable(this, 0).run()
        app.tasks2.RequestManagerRunnable(0).run()
        // The device's network changes reach the socket from the start: SwitchFunction kind 5 registers the
        // ConnectivityReceiver that tells them on the application.
        val connectivity = auth.ConnectivityReceiver(getSystemService(CONNECTIVITY_SERVICE) as android.net.ConnectivityManager)
        com.quavenor.service.WebSocketHandler.follow(io.reactivex.Flowable.create({ connectivity.emitter = it; app.callbacks5.SwitchFunction(connectivity, 5).invoke(it) }, io.reactivex.BackpressureStrategy.LATEST))
        // Once the user leaves the app (its last activity stops, not for a configuration change), the finish runnable.
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            private var started = 0
            override fun onActivityStarted(activity: android.app.Activity) { started++ }
            override fun onActivityStopped(activity: android.app.Activity) {
                if (--started == 0 && !activity.isChangingConfigurations) app.tasks2.SwitchableRunnable(this@IQHorApplication, 0).run()
            }
            override fun onActivityCreated(activity: android.app.Activity, savedInstanceState: android.os.Bundle?) {}
            override fun onActivityResumed(activity: android.app.Activity) {}
            override fun onActivityPaused(activity: android.app.Activity) {}
            override fun onActivitySaveInstanceState(activity: android.app.Activity, outState: android.os.Bundle) {}
            override fun onActivityDestroyed(activity: android.app.Activity) {}
        })
    }

    /** The app's analytics. */
    fun analytics(): Analytics = Analytics

    /** The signed-in client's services, over the app's margin instruments and open tabs; made on first use. */
    private val clientComponentLazy: Lazy<AppClientComponent> = lazy {
        AppClientComponent(sharedRepositoryProvider, coreComponent.getTabsRepository())
    }

    override fun clientComponent(): phoneconfirmation.ComponentHolder.ClientComponent = clientComponentLazy.value

    /** The countries of the app's configuration, with the current country from the core streams; made on first use. */
    private val countryRepositoryLazy: Lazy<app.account.CountryRepository> = lazy {
        app.account.CountryRepositoryImpl(app.account.DefaultCoreStreams, app.account.ConfigurationRepository)
    }

    fun countryRepository(): app.account.CountryRepository = countryRepositoryLazy.value

    /** The holder of the app's component, read from an instance: the same as [componentHolder]. */
    val component: ComponentHolder
        get() = Companion.componentHolder

    private val horAppComponent by lazy { HorAppComponent() }

    /** The app's streams that the dispatch callbacks read. */
    fun appComponent(): HorAppComponent = horAppComponent

    /** What the identity check's profile steps read: the countries the profile names. */
    fun kycRepository(): repository.KycRepository = repository.KycRepository.Default

    /** The app's analytics, under the getter name that Kotlin callers use. */
    fun getAnalytics(): Analytics = Analytics

    /** The app's analytics, as a property for the Kotlin callers that read it so. */
    @get:JvmName("analyticsProperty")
    val analytics: Analytics
        get() = Analytics

    /** The app's own settings store (such as whether the country came from the geo-IP lookup). */
    fun preferences(): com.quavenor.core.data.prefs.Prefs = com.quavenor.core.data.prefs.Prefs.get("app")

    /** The app's margin assets and instruments, made on first use and shared by every screen. */
    val sharedRepositoryProvider: app.account.InstrumentRepository2 by lazy {
        com.quavenor.core.data.repository.MarginInstrumentRepositoryImpl(
            components.daggerComponent.getJsonSource.get()
        )
    }

    /**
     * The binary options' listing (first-commit BinaryOptionsRepositoryImpl over get-initialization-data): the turbo,
     * binary and blitz assets with their expirations and commissions; made on first use and shared by every reader.
     */
    val binaryOptionsRepository by lazy {
        com.quavenor.core.data.repository.binary.BinaryOptionsRepositoryImpl(
            com.quavenor.core.data.requests.BinaryOptionsRequestsImpl(false),
            com.quavenor.core.data.requests.CommissionRequestsV2(),
            components.daggerComponent.getJsonSource.get(),
        )
    }

    /** The same repository as [sharedRepositoryProvider]. */
    fun instrumentRepository(): app.account.InstrumentRepository2 = sharedRepositoryProvider

    /** The same repository as [sharedRepositoryProvider]: the margin (marginal) instruments. */
    fun marginalInstrumentRepository(): app.account.InstrumentRepository2 = sharedRepositoryProvider

    /** The margin instruments by asset: the same repository as [instrumentRepository]. */
    fun marginRepository(): app.account.InstrumentRepository2 = sharedRepositoryProvider

    /** The same repository as [sharedRepositoryProvider]. */
    fun getMarginInstrumentsRepository(): app.account.InstrumentRepository2 = sharedRepositoryProvider

    /** The app's HTTP servers, from the app's [Config]. */
    fun getHosts(): Hosts = Hosts(Config.getInstance())

    /** The raw open positions of the account in use, made on first use and shared by every caller. */
    private val openPositionsManager by lazy { com.quavenor.portfolio.provider.open.OpenPositionsManager() }

    fun portfolioManager(): com.quavenor.portfolio.provider.open.OpenPositionsManager = openPositionsManager

    companion object {
        /**
         * Holds the component that the running application made in [onCreate]: today its
         * [coreComponent], the application-wide objects. A static field for the Java callers.
         */
        lateinit var componentHolder: ComponentHolder

        /** The holder of the app's component, under the name the trading callbacks read: [componentHolder]. */
        val componentProvider: ComponentHolder
            get() = componentHolder

        /** The app's component as the hor package names it; null while none of that kind is made. */
        @JvmField
        var component: com.quavenor.hor.di.AppComponent? = null

        /** The app's component as the chart callbacks read it, over the app's core component. */
        val appComponent: phoneconfirmation.AppComponentImpl by lazy {
            phoneconfirmation.AppComponentImpl(object : appcore.CoreComponentImpl {})
        }
    }
}
