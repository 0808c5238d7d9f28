/*
 * Answers the feature components' requests for application-wide objects, drawing each one from one
 * of four places. Members of CoreComponent2 that are not overridden here go straight to the
 * wrapped core through Kotlin delegation. The getters marked as Dagger-backed read the
 * application's Dagger component at every call, so they work only after the application has built
 * that component. The remaining objects are kept in fields of this instance: most are plain
 * markers made once, and three lazy ones are built on first read. Because they are fields, two
 * instances of this class hand out different objects.
 */
package components

import com.quavenor.core.data.prefs.UserPrefs
import com.quavenor.core.data.requests.ApiRequests
import com.quavenor.core.data.requests.RequestBuilder
import com.quavenor.core.microservices.auth.response.VerifyType
import io.reactivex.Completable

/**
 * The app's root component as the feature components read it ([AppComponent2]), handed out by the
 * app's component ([CoreComponent2Impl.build]): the application-wide objects of [core], and the
 * app's Dagger component ([app.di.AppComponent2], which the application makes over [core]) for
 * the account, the server's requests and the repositories it builds. Objects that no feature
 * reads anything of yet are plain markers, made once.
 */
internal class AppComponent2Impl(private val core: CoreComponent2Impl) : AppComponent2, CoreComponent2 by core,
    phoneconfirmation.AppComponent2 {

    /**
     * Each marker from here down to viewIdSource is made when this component is constructed. Its
     * getter below returns the same object at every call, and no setter replaces it.
     */
    private val assetMediator = object : mediators.AssetMediator {}
    private val walletRepository = object : wallet.WalletRepository {}
    private val configurationRepository = object : repositories.ConfigurationRepository {}
    private val alertsRepository = object : alerts.AlertsRepository {}
    private val baseConfigs = object : repositories.BaseConfigs {}
    private val tradeHistoryRepository = object : history.TradeHistoryRepository {}
    private val tradingLimits = object : repositories.TradingLimits {}
    private val resourceProvider = object : com.quavenor.core.util.ResourceProvider {}
    private val socketClient = object : websocket.SocketClient {}
    private val userRequests = object : repositories.UserRequests {}
    private val currencyFormatter = object : repositories.CurrencyFormatter {}
    private val dealsRepository = object : deals.DealsRepository {}
    private val chartRepository = object : chart.ChartRepository {}
    private val portfolioRepository = object : repositories.PortfolioRepository {}
    private val updateChecker = object : updates.UpdateChecker {}
    private val leverageRepository = object : repositories.LeverageRepository {}
    private val watchlistRepository = object : watchlist.WatchlistRepository {}
    private val instrumentMediator = object : mediators.InstrumentMediator {}
    private val featureCache = object : store.FeatureCache {}
    private val signalsRepository = object : signals.SignalsRepository {}
    private val devicePrefs = object : com.quavenor.core.data.prefs.DevicePrefs {}
    private val paymentRepository = object : billing.PaymentRepository {}
    private val localeProvider = object : com.quavenor.core.util.LocaleProvider {}
    private val orderMediator = object : mediators.OrderMediator {}
    private val quoteMediator = object : mediators.QuoteMediator {}
    private val expirationRepository = object : repositories.ExpirationRepository {}
    private val apiClient = object : api.ApiClient {}
    private val localization = object : com.quavenor.core.localization.Localizer.Factory {}
    private val portfolioSettings = object : repositories.PortfolioSettings {}
    private val historyRepository = object : repositories.HistoryRepository {}
    /**
     * This is the one field in this group that is not an anonymous marker: a ServerFeedRepository
     * is built at construction and returned by getFeedRepository.
     */
    private val feedRepository = feed.ServerFeedRepository()
    private val marketRepository = object : repositories.MarketRepository {}
    private val securePrefs = object : com.quavenor.core.data.prefs.SecurePrefs {}
    private val requestFactory = object : repositories.RequestFactory {}
    private val walletSettings = object : wallet.WalletSettings {}
    private val dialogFactory = object : dialogs.DialogFactory {}
    private val searchIndex = object : search.SearchIndex {}
    private val positionMediator = object : mediators.PositionMediator {}
    private val badgeRepository = object : badges.BadgeRepository {}
    private val streamingClient = object : streaming.StreamingClient {}
    private val subscriptionService = object : subscriptions.SubscriptionService {}
    private val ordersRepository = object : repositories.OrdersRepository {}
    private val walletRequests = object : wallet.WalletRequests {}
    private val analyticsSettings = object : analytics.AnalyticsSettings {}
    private val quotesRepository = object : repositories.QuotesRepository {}
    private val newsRepository = object : repositories.NewsRepository {}
    private val routerRegistry = object : com.quavenor.core.util.RouterRegistry {}
    private val notificationCenter = object : notifications.NotificationCenter {}
    private val viewIdSource = object : viewid.ViewIdSource {}

    /** The app's features, as the portfolio screen's model factory ([com.quavenor.portfolio.activity.ViewModelFactory]) reads them. */
    override fun features(): phoneconfirmation.Provider<features.FeaturesProvider> =
        object : phoneconfirmation.Provider<features.FeaturesProvider> { override fun get() = com.quavenor.core.CoreServices.features() }

    /** The balances and assets the portfolio screen's model factory reads. */
    override fun core(): phoneconfirmation.AppComponent2.Core = portfolioCore

    /**
     * Property initialisers run in declaration order, and balanceMediator is declared after this
     * object. balances() therefore reads the field at call time rather than capturing it here. If
     * that read moved into this initialiser, it would see an uninitialised field.
     */
    private val portfolioCore = object : phoneconfirmation.AppComponent2.Core {
        override fun balances(): mediators.BalanceMediator = balanceMediator
        // The companion object of AssetRepository itself serves as the repository, so every call
        // gets that single object.
        override fun assets(): app.dispatch.AssetRepository = app.dispatch.AssetRepository.Companion
    }

    /** The signed-in user's flags on the device, one store for the app. */
    private val userPrefsStore by lazy { UserPrefs() }

    /** The user's balances: the app's one balance mediator. */
    private val balanceMediator = object : mediators.BalanceMediator, balance.BalanceMediator by balance.BalanceMediator {}

    /** The server's requests, built by the app's request builders. */
    private val apiProvider = object : api.ApiProvider {
        // Builds a new RequestBuilder through ApiRequests at each call, for the given result type
        // and request name. Nothing is cached here.
        override fun <T> request(type: Class<T>, name: String): RequestBuilder<T> = ApiRequests.request(type, name)
    }

    /**
     * Checks an e-mail confirmation [code][authterms.AuthTermsMapper.verifyCode] with the auth
     * service: completes when the service answers success, fails with the service's message otherwise.
     */
    private val authTermsMapper = object : authterms.AuthTermsMapper {
        // One request helper is kept for the lifetime of this mapper, and every verifyCode call
        // goes through it.
        private val requests = authrequests.AuthTermsMapper()

        // The email code goes to the auth service as an EMAIL verification. A reply whose code is
        // SUCCESS completes the Completable. Any other reply fails it with an
        // IllegalStateException whose message is the reply's message; when that message is null,
        // the code's text is used instead. When both are null, the exception has no message. A
        // failure of the request itself passes through flatMapCompletable unchanged.
        override fun verifyCode(code: String): Completable = requests.verify(VerifyType.EMAIL, code).flatMapCompletable {
            if (it.code == com.quavenor.core.microservices.auth.response.AuthCode.SUCCESS) Completable.complete()
            else Completable.error(IllegalStateException(it.message ?: it.code?.toString()))
        }
    }

    /** The invest instruments, loaded from the server. */
    private val investInstruments by lazy {
        // The JSON source is read from the Dagger component only on the first read of
        // investInstruments, so it must be ready by then. Later reads return the same repository.
        com.quavenor.core.data.repository.InvestInstrumentRepositoryImpl(
            daggerComponent.getJsonSource.get()
        )
    }

    override fun getAssetMediator(): mediators.AssetMediator = assetMediator
    /**
     * Answers with the core's device dependencies at each call.
     */
    override fun getDeviceInfo(): com.quavenor.core.util.DeviceInfo = core.getDeviceDependencies()
    /**
     * Returns Unit without doing anything, as do refreshSession, onAppResumed, resetCaches and
     * clearAllSessions below. Callers get no side effect from them.
     */
    override fun getLanteRelSync() {}
    override fun getWalletRepository(): wallet.WalletRepository = walletRepository
    override fun getSessionTracker() {}
    override fun getConfigurationRepository(): repositories.ConfigurationRepository = configurationRepository
    override fun refreshSession() {}

    /**
     * Throws UnsupportedOperationException at every call. A caller that reaches this component for
     * a user profile repository fails immediately.
     */
    override fun getUserProfileRepository(): app.account.UserProfileRepository =
        throw UnsupportedOperationException("the app builds no user profile repository")

    override fun onAppResumed() {}
    override fun getAlertsRepository(): alerts.AlertsRepository = alertsRepository
    override fun getBaseConfigs(): repositories.BaseConfigs = baseConfigs
    override fun getTradeHistoryRepository(): history.TradeHistoryRepository = tradeHistoryRepository
    override fun getTradingLimits(): repositories.TradingLimits = tradingLimits
    override fun getResourceProvider(): com.quavenor.core.util.ResourceProvider = resourceProvider

    /**
     * Throws UnsupportedOperationException at every call, like getUserProfileRepository.
     */
    override fun getKycRepository(): kyc.KycRepository =
        throw UnsupportedOperationException("the app builds no identity check repository of this kind")

    override fun resetCaches() {}
    override fun getSocketClient(): websocket.SocketClient = socketClient

    /**
     * Throws UnsupportedOperationException at every call.
     */
    override fun getAccountRepository(): repositories.AccountRepository =
        throw UnsupportedOperationException("the app builds no account repository")

    /**
     * Returns the same mediator that portfolioCore.balances() hands out. That mediator forwards
     * every call to the balance.BalanceMediator object.
     */
    override fun getBalanceMediator(): mediators.BalanceMediator = balanceMediator
    override fun getUserRequests(): repositories.UserRequests = userRequests
    override fun getCurrencyFormatter(): repositories.CurrencyFormatter = currencyFormatter
    override fun getDealsRepository(): deals.DealsRepository = dealsRepository
    override fun getChartRepository(): chart.ChartRepository = chartRepository
    /**
     * Dagger-backed: the chart data is fetched from the Dagger component at each call. Whether
     * repeated calls return the same object depends on that component's scoping, not on this
     * class.
     */
    override fun getChartData(): auth.ChartData = daggerComponent.chartData()
    override fun getAuthSession(): auth.AuthSession = daggerComponent.authSession()
    override fun getAuthTermsMapper(): authterms.AuthTermsMapper = authTermsMapper
    override fun getPortfolioRepository(): repositories.PortfolioRepository = portfolioRepository
    /**
     * Forces the lazy investInstruments on its first call.
     */
    override fun getInstrumentRepository(): repositories.InstrumentRepository = investInstruments
    override fun getTransactionRequests(): com.quavenor.core.microservices.transaction.TransactionRequests = daggerComponent.transactionRequests()
    override fun getUpdateChecker(): updates.UpdateChecker = updateChecker
    override fun getLeverageRepository(): repositories.LeverageRepository = leverageRepository

    /**
     * Goes through the core's promo centre API at each call and returns the repository that API
     * gives.
     */
    override fun getPromoRepository(): promo.PromoRepository = core.getPromoCentreAppApi().promoRepository()

    override fun getCrossLogoutPrefs(): com.quavenor.core.data.prefs.CrossLogoutUserPrefs = daggerComponent.crossLogoutUserPrefs()
    override fun getTimeLeftUseCase(): com.quavenor.core.util.time_left.TimeLeftUseCaseImpl = daggerComponent.timeLeftUseCase()
    /**
     * The UserPrefs store is made on the first call and returned on every later one.
     */
    override fun getUserPrefs(): UserPrefs = userPrefsStore
    override fun getWatchlistRepository(): watchlist.WatchlistRepository = watchlistRepository
    override fun getInstrumentMediator(): mediators.InstrumentMediator = instrumentMediator
    override fun getBonusRepository(): bonus.BonusRepository = daggerComponent.bonusRepository()
    override fun getFeatureCache(): store.FeatureCache = featureCache
    override fun getSignalsRepository(): signals.SignalsRepository = signalsRepository
    override fun getDevicePrefs(): com.quavenor.core.data.prefs.DevicePrefs = devicePrefs
    override fun getPaymentRepository(): billing.PaymentRepository = paymentRepository
    override fun getLocaleProvider(): com.quavenor.core.util.LocaleProvider = localeProvider
    override fun getOrderMediator(): mediators.OrderMediator = orderMediator
    override fun getQuoteMediator(): mediators.QuoteMediator = quoteMediator
    override fun getExpirationRepository(): repositories.ExpirationRepository = expirationRepository
    override fun getApiProvider(): api.ApiProvider = apiProvider
    override fun getTradingRequests(): com.quavenor.core.microservices.trading.TradingRequests = daggerComponent.tradingRequests()
    override fun getMarginTradingUi(): com.quavenor.core.features.marginal.MarginTradingUi = daggerComponent.marginTradingUi()
    override fun getApiClient(): api.ApiClient = apiClient
    override fun getLocalization(): com.quavenor.core.localization.Localizer.Factory = localization
    override fun getPortfolioSettings(): repositories.PortfolioSettings = portfolioSettings
    override fun getBalanceLimiter(): com.quavenor.core.data.mediators.BalanceLimiter = daggerComponent.balanceLimiter()
    override fun clearAllSessions() {}
    override fun getTrailingRequests(): com.quavenor.core.microservices.trading.TrailingRequestsImpl = daggerComponent.trailingRequests()
    override fun getCashBoxRequests(): com.quavenor.core.microservices.billing.CashBoxRequests = daggerComponent.cashBoxRequests()
    /**
     * Forwarded to the core at each call.
     */
    override fun getNetworkMonitor(): com.quavenor.core.util.NetworkMonitor = core.networkMonitor()
    override fun getFeatureProvider(): features.FeatureProvider = daggerComponent.featuresProvider()
    override fun getAccount(): com.quavenor.core.IQAccount = daggerComponent.getAccount()
    override fun getHistoryRepository(): repositories.HistoryRepository = historyRepository
    override fun getConfigurationRequests(): com.quavenor.core.microservices.configuration.ConfigurationRequests = daggerComponent.configurationRequests()
    override fun getFeedRepository(): feed.FeedRepository = feedRepository
    override fun getMarketRepository(): repositories.MarketRepository = marketRepository

    /**
     * Returns the ServerLeaderboard object, so every component instance shares one leaderboard.
     */
    override fun getLeaderboardRepository(): leaderboard.LeaderboardRepository = leaderboardsource.ServerLeaderboard

    override fun getAgreementLinksBuilder(): com.quavenor.core.company.builder.AgreementLinksBuilderImpl = daggerComponent.agreementLinksBuilder()
    override fun getSecurePrefs(): com.quavenor.core.data.prefs.SecurePrefs = securePrefs
    override fun getRequestFactory(): repositories.RequestFactory = requestFactory
    override fun getWalletSettings(): wallet.WalletSettings = walletSettings
    override fun getPortfolioRequests(): com.quavenor.core.microservices.portfolio.IPortfolioRequests = daggerComponent.portfolioRequests()
    override fun getDialogFactory(): dialogs.DialogFactory = dialogFactory
    override fun getSearchIndex(): search.SearchIndex = searchIndex
    override fun getPositionMediator(): mediators.PositionMediator = positionMediator
    override fun getBadgeRepository(): badges.BadgeRepository = badgeRepository
    override fun getStreamingClient(): streaming.StreamingClient = streamingClient
    override fun getSubscriptionService(): subscriptions.SubscriptionService = subscriptionService
    override fun getOrdersRepository(): repositories.OrdersRepository = ordersRepository
    override fun getWalletRequests(): wallet.WalletRequests = walletRequests
    override fun getAnalyticsSettings(): analytics.AnalyticsSettings = analyticsSettings
    /**
     * Hands out the DEFAULT socket connection state as the storage router. The same value is
     * returned at every call and by every instance.
     */
    override fun getStorageRouter(): repositories.StorageRouter = auth.SocketConnectionState.DEFAULT
    override fun getQuotesRepository(): repositories.QuotesRepository = quotesRepository
    /**
     * Returns the AppSchedulers object itself, shared by every caller.
     */
    override fun getSchedulers(): schedulers.AppSchedulers = com.quavenor.core.rx.AppSchedulers
    override fun getNewsRepository(): repositories.NewsRepository = newsRepository
    override fun getRouterRegistry(): com.quavenor.core.util.RouterRegistry = routerRegistry
    override fun getNotificationCenter(): notifications.NotificationCenter = notificationCenter
    /**
     * Casts the core's feature store at each call. If the store does not implement
     * featureconfig.FeaturesProvider, the call throws ClassCastException.
     */
    override fun getBillingSettings(): featureconfig.FeaturesProvider = core.getFeatureStore() as featureconfig.FeaturesProvider
    /**
     * Casts the same feature store that getBillingSettings reads, this time to FeatureSource. If
     * the store does not implement that interface, the call throws ClassCastException.
     */
    override fun getRateLimiter(): app.chat.passcode.FeatureSource = core.getFeatureStore() as app.chat.passcode.FeatureSource
    override fun getViewIdProvider(): viewid.ViewIdSource = viewIdSource

    /**
     * The pending option orders, made on first use by the first-commit
     * [app.pendingorders.di.EllaTorOrdersRepositoryProvider] over the pending orders component's providers.
     */
    val ellaTorOrders by lazy {
        // The mapper, balance and settings providers receive this component, so they read their
        // objects from its getters; the API provider takes nothing. The provider's result is cast
        // to EllaTorOrdersRepositoryImpl, and a provider that returns any other type makes the
        // first read throw ClassCastException. Because the value is lazy, later reads get the same
        // repository.
        app.pendingorders.di.EllaTorOrdersRepositoryProvider(ellator.di.PendingOrdersComponent.MapperProvider(this),
            ellator.di.PendingOrdersComponent.ApiProvider(), ellator.di.PendingOrdersComponent.BalanceProvider(this),
            ellator.di.PendingOrdersComponent.SettingsProvider(this)).get() as com.quavenor.option_pending_orders.common.data.repository.EllaTorOrdersRepositoryImpl
    }
}
