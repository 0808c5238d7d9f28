package components

import app.dispatch4.BillingSource
import app.featureclient.FeatureClientProvider
import app.popup.CommonInjection
import app.popup.LeaderboardInjection
import app.popup.PopupRepository
import app.popup.PopupRepositoryImpl
import app.popup.PopupsInjection
import app.popup.PromoCentreInjection
import app.popup.RealTradingInjection
import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling
import com.quavenor.promocode.data.requests.models.Promocode
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.internal.operators.completable.CompletableAndThenCompletable
import io.reactivex.internal.operators.completable.CompletableFromSingle
import io.reactivex.internal.operators.flowable.FlowableMap
import io.reactivex.processors.BehaviorProcessor

/*
 * The objects that the app's component ([CoreComponent2Impl], as v3.AppComponent) hands to the
 * feature screens: the deposit's, the deposit bonus's, the core dependencies of the islamic
 * account and the promo centre, and the feature modules' dependencies keyed by interface.
 */

/**
 * The deposit screens' objects: the promocode the user chose, and the deposit analytics; the graph
 * the payment form's field factory is built from ([properties.PropertiesSource]).
 */
internal class AppDepositComponent(promoCentre: () -> promocentre.PromoCentreRepository) : v3.AppComponent.DepositComponent, properties.PropertiesSource {
    private val promocodes = KeptPromocodes(promoCentre)

    /** Tracks the deposits made (first-commit ActionDispatcher kind 0 over it). */
    private val analytics = com.quavenor.deposit.util.DepositAnalyticsHelperImpl()

    private val analyticsHelper = object : v3.AppComponent.DepositAnalyticsHelper {
        /**
         * A new subscription at each read: each deposit that the billing service tells completed (its event
         * "deposit-completed", a name chosen here: no first-commit line names it) goes to the deposit analytics; a
         * failed stream is reported by first-commit EventMapper kind 0.
         */
        override val router: Disposable
            get() = com.quavenor.core.CoreServices.events()
                .event(com.quavenor.core.microservices.billing.response.DepositCompleted::class.java, "deposit-completed").build()
                .subscribe({ app.functions2.ActionDispatcher(analytics, 0).invoke(it) }, app.functions2.EventConsumer(app.functions2.EventMapper(0), 0))
    }

    override fun depositAnalyticsHelper(): v3.AppComponent.DepositAnalyticsHelper = analyticsHelper

    override fun promocodeRepository(): BillingSource = promocodes
}

/**
 * Keeps the promocode that the user chose for the deposit and the billing currency last saved,
 * and tells each change. The promocodes offered are those the promo centre's [promoCentre] has from the server.
 */
internal class KeptPromocodes(private val promoCentre: () -> promocentre.PromoCentreRepository) : BillingSource {
    private val billing = BehaviorProcessor.create<CurrencyBilling>()
    private val chosen = BehaviorProcessor.create<Promocode>()

    /** The code [promoCode] becomes the chosen one (an empty code chooses none). */
    override fun loadBilling(promoCode: String): CompletableAndThenCompletable =
        CompletableAndThenCompletable(
            Completable.complete(),
            Completable.fromAction { if (promoCode.isNotEmpty()) chosen.onNext(Promocode(code = promoCode, isActive = true)) }
        )

    override fun saveBilling(billing: CurrencyBilling) = this.billing.onNext(billing)

    /** Drops the chosen code [promoCode]; answers the code dropped. */
    override fun clearPromo(promoCode: String): CompletableFromSingle<*> =
        CompletableFromSingle(Single.fromCallable {
            if (chosen.value?.code() == promoCode) chosen.onNext(Promocode())
            promoCode
        })

    /** The billing currency saved last, and each later one. */
    override fun observeBalances(): FlowableMap<*, *> = FlowableMap(billing, io.reactivex.functions.Function<CurrencyBilling, CurrencyBilling> { it })

    override fun getAvailablePromocodes(): Single<List<Promocode>> = Single.defer { promoCentre().observePromocodes().firstOrError() }

    /** The promocode chosen now, and each later one (an empty one once dropped). */
    override fun observeBillingStatus(): FlowableMap<*, Promocode> =
        FlowableMap(chosen, io.reactivex.functions.Function<Promocode, Promocode> { it })
}

/** The deposit bonus feature's objects, over the app's analytics. */
internal class AppAldaFenComponent : app.aldafen.di.AldaFenComponent {
    override val aldaFenRepository = app.bonus.BonusAnalytics(app.analytics.Analytics)
    override val aldaFenOffers = object : app.aldafen.di2.AldaFenOffers {}
    override val aldaFenStatusSource = object : app.aldafen.data.AldaFenRepository {}
    override val aldaFenStatusInfo = object : app.aldafen.di2.AldaFenStatusInfo {}
    override val aldaFenAnalytics = object : app.aldafen.analytics.AldaFenAnalytics {}
    override val aldaFenNotifier = object : app.aldafen.di2.AldaFenNotifier {}
}

/** The app's Dagger component, which the application builds over [CoreComponent2Impl]. */
internal val daggerComponent: app.di.AppComponent2
    get() = com.quavenor.hor.app.IQHorApplication.componentHolder.appComponent as app.di.AppComponent2

/**
 * The app's core dependencies as the islamic account and the promo centre take them: read from
 * the app's Dagger component ([app.di.AppComponent2], which the application makes over
 * [parent]) and from [parent].
 */
internal class AppCoreDependencies(private val parent: CoreComponent2Impl) : core.AppComponent {
    private val client = object : app.di.RequestClient {}
    private val resources = object : com.quavenor.core.util.ResourceProvider {}
    private val localizer = object : com.quavenor.core.localization.Localizer.Factory {}

    override fun requestClient(): app.di.RequestClient = client
    override fun balanceMediator(): balance.BalanceMediator = balance.BalanceMediator
    override fun features(): features.FeaturesProvider = daggerComponent.featuresProvider()
    override fun socketConnectionState(): auth.SocketConnectionState = auth.SocketConnectionState.DEFAULT
    override fun apiConfig(): com.quavenor.core.data.config.ApiConfig = parent.getApiConfig()
    override fun commonRouter(): app.di.CommonRouter = parent.getCommonRouter()
    override fun resourceProvider(): com.quavenor.core.util.ResourceProvider = resources
    override fun localization(): com.quavenor.core.localization.Localizer.Factory = localizer
    override fun account(): com.quavenor.core.IQAccount = daggerComponent.getAccount()
    override fun chartData(): auth.ChartData = daggerComponent.chartData()
}

/** The winter theme's settings over the app's features and the user's trading prefs. */
private object NewYearTheme : com.quavenor.new_year_theme.NewYearThemeDependencies {
    private val themeSettings by lazy {
        com.quavenor.new_year_theme.NewYearThemeSettingsImpl(
            com.quavenor.core.CoreServices.features(),
            com.quavenor.core.data.prefs.TradingPrefs
        )
    }
    private val snowfallController = object : com.quavenor.new_year_theme.snowfall.SnowfallController {}
    private val santaController = object : com.quavenor.new_year_theme.santa.SantaController {}

    override fun getSettings(): com.quavenor.new_year_theme.NewYearThemeSettingsImpl = themeSettings
    override fun getSnowfall(): com.quavenor.new_year_theme.snowfall.SnowfallController = snowfallController
    override fun getSanta(): com.quavenor.new_year_theme.santa.SantaController = santaController
}

/** A [FeatureClientProvider] that hands out [value]. */
private class Given(private val value: Any) : FeatureClientProvider {
    override fun get(): Any = value
}

/**
 * The feature modules' dependencies that the app registers, keyed by the interface a feature asks
 * for: the popups' (the app's popup manager), the promo centre's toasts, the shared screens', the
 * price alerts', the multi-balance screens', the winter theme's and the option pending orders'.
 */
internal fun appFeatureClientProviders(popups: PopupRepository = PopupRepositoryImpl.instance): Map<Class<*>, FeatureClientProvider> {
    val pendingOrders = object : app.lanterel.LanteRelDependencies, com.quavenor.option_pending_orders.trade_room.LanteRelFeature {}
    return mapOf(
        PopupsInjection::class.java to Given(object : PopupsInjection {
            override fun popupsManager(): PopupRepository = popups
        }),
        PromoCentreInjection::class.java to Given(object : PromoCentreInjection {
            override fun promoCentreAnalytics(): promocentre.PromoCentreAnalytics =
                com.quavenor.promo_centre.data.PromoCentreAnalyticsImpl(analytics.Analytics)
        }),
        CommonInjection::class.java to Given(object : CommonInjection {}),
        RealTradingInjection::class.java to Given(object : RealTradingInjection {}),
        LeaderboardInjection::class.java to Given(object : LeaderboardInjection {}),
        alertsdi.AlertsDependencies::class.java to Given(object : alertsdi.AlertsDependencies {}),
        tournamentsdi.TournamentsDependencies::class.java to Given(tournamentsdi.AppTournamentsDependencies()),
        welmetia.WelmeTiaDependencies::class.java to Given(object : welmetia.WelmeTiaDependencies {}),
        com.quavenor.new_year_theme.NewYearThemeDependencies::class.java to Given(NewYearTheme),
        balancecalculatordi.BalanceCalculatorComponent::class.java to Given(object : balancecalculatordi.BalanceCalculatorComponent {}),
        com.quavenor.multi_balance.common.di.WelmeTiaComponent::class.java to Given(AppWelmeTiaComponent),
        ellator.di.EllaTorOrdersDependencies::class.java to ellator.di.EllaTorOrdersDependenciesImpl(
            providers.LazyProvider(javax.inject.Provider { pendingOrders }),
            providers.LazyProvider(javax.inject.Provider { object : app.pendingdeps.MinProfitDependencies {} }),
            providers.LazyProvider(javax.inject.Provider { object : app.pendingdeps.PopupsDependencies {} }),
            providers.LazyProvider(javax.inject.Provider { pending.link.UrlPendingOrderLinkBuilder(com.quavenor.config.Config.getInstance()) }),
        ),
    )
}

/** The multi-balance feature's objects: its transfer screen's model over the app's features, countries and balances. */
private object AppWelmeTiaComponent : com.quavenor.multi_balance.common.di.WelmeTiaComponent {
    override fun transferMoneyViewModel(currency: com.quavenor.core.microservices.billing.response.deposit.CurrencyData) =
        com.quavenor.multi_balance.transfer_money.WelmeTiaTransferMoneyViewModel(
            currency,
            com.quavenor.core.CoreServices.features(),
            app.account.ConfigurationRepository,
            com.quavenor.core.data.mediators.BalanceMediatorImpl.instance,
            object : welmetia.WelmeTiaNavigation {},
            object : welmetia.WelmeTiaComposeNavigation {},
            object : analytics.MultiBalanceAnalytics {},
        )
}
