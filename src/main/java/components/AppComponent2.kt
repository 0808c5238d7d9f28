package components

import alerts.AlertsRepository
import analytics.AnalyticsSettings
import api.ApiClient
import api.ApiProvider
import badges.BadgeRepository
import billing.PaymentRepository
import bonus.BonusRepository
import chart.ChartRepository
import com.quavenor.core.IQAccount
import com.quavenor.core.company.builder.AgreementLinksBuilderImpl
import com.quavenor.core.data.mediators.BalanceLimiter
import com.quavenor.core.data.prefs.CrossLogoutUserPrefs
import com.quavenor.core.data.prefs.DevicePrefs
import com.quavenor.core.data.prefs.SecurePrefs
import com.quavenor.core.data.prefs.UserPrefs
import com.quavenor.core.features.marginal.MarginTradingUi
import com.quavenor.core.localization.Localizer
import com.quavenor.core.microservices.billing.CashBoxRequests
import com.quavenor.core.microservices.configuration.ConfigurationRequests
import com.quavenor.core.microservices.portfolio.IPortfolioRequests
import com.quavenor.core.microservices.trading.TradingRequests
import com.quavenor.core.microservices.trading.TrailingRequestsImpl
import com.quavenor.core.microservices.transaction.TransactionRequests
import com.quavenor.core.util.DeviceInfo
import com.quavenor.core.util.LocaleProvider
import com.quavenor.core.util.NetworkMonitor
import com.quavenor.core.util.ResourceProvider
import com.quavenor.core.util.RouterRegistry
import com.quavenor.core.util.time_left.TimeLeftUseCaseImpl
import deals.DealsRepository
import dialogs.DialogFactory
import features.FeatureProvider
import feed.FeedRepository
import history.TradeHistoryRepository
import kyc.KycRepository
import leaderboard.LeaderboardRepository
import mediators.AssetMediator
import mediators.BalanceMediator
import mediators.InstrumentMediator
import mediators.OrderMediator
import mediators.PositionMediator
import mediators.QuoteMediator
import notifications.NotificationCenter
import promo.PromoRepository
import repositories.AccountRepository
import repositories.BaseConfigs
import repositories.ConfigurationRepository
import repositories.CurrencyFormatter
import repositories.ExpirationRepository
import repositories.HistoryRepository
import repositories.InstrumentRepository
import repositories.LeverageRepository
import repositories.MarketRepository
import repositories.NewsRepository
import repositories.OrdersRepository
import repositories.PortfolioRepository
import repositories.PortfolioSettings
import repositories.QuotesRepository
import repositories.RequestFactory
import repositories.StorageRouter
import repositories.TradingLimits
import repositories.UserRequests
import schedulers.AppSchedulers
import search.SearchIndex
import signals.SignalsRepository
import store.FeatureCache
import streaming.StreamingClient
import subscriptions.SubscriptionService
import updates.UpdateChecker
import app.account.UserProfileRepository
import wallet.WalletRepository
import wallet.WalletRequests
import wallet.WalletSettings
import watchlist.WatchlistRepository
import websocket.SocketClient

/**
 * Root application component: service locator for application-level dependencies.
 */
interface AppComponent2 : CoreComponent2 {
    /**
     * Extends CoreComponent2, so one instance also serves every core and use-case getter.
     */
    fun getAssetMediator(): AssetMediator

    fun getDeviceInfo(): DeviceInfo

    /**
     * Declared without a return value despite the get prefix, so callers get nothing back from it.
     */
    fun getLanteRelSync()

    fun getWalletRepository(): WalletRepository

    /**
     * Declared without a return value despite the get prefix, so callers get nothing back from it.
     */
    fun getSessionTracker()

    fun getConfigurationRepository(): ConfigurationRepository

    /**
     * Returns nothing, so it acts only through side effects.
     */
    fun refreshSession()

    fun getUserProfileRepository(): UserProfileRepository

    fun onAppResumed()

    fun getAlertsRepository(): AlertsRepository

    fun getBaseConfigs(): BaseConfigs

    fun getTradeHistoryRepository(): TradeHistoryRepository

    fun getTradingLimits(): TradingLimits

    fun getResourceProvider(): ResourceProvider

    fun getKycRepository(): KycRepository

    /**
     * Returns nothing, so it acts only through side effects.
     */
    fun resetCaches()

    fun getSocketClient(): SocketClient

    fun getAccountRepository(): AccountRepository

    fun getBalanceMediator(): BalanceMediator

    /** The selected balance's mediator, under the name the insurance component reads it by. */
    fun getHttpClient(): BalanceMediator = getBalanceMediator()

    fun getUserRequests(): UserRequests

    fun getCurrencyFormatter(): CurrencyFormatter

    fun getDealsRepository(): DealsRepository

    fun getChartRepository(): ChartRepository

    /** The chart's time data that the e-mail confirmation reads the server time from. */
    fun getChartData(): auth.ChartData

    /** The signed-in session: the account and the auth requests. */
    fun getAuthSession(): auth.AuthSession

    /** The auth requests that check the e-mail confirmation codes. */
    fun getAuthTermsMapper(): authterms.AuthTermsMapper

    fun getPortfolioRepository(): PortfolioRepository

    fun getInstrumentRepository(): InstrumentRepository

    fun getTransactionRequests(): TransactionRequests

    fun getUpdateChecker(): UpdateChecker

    fun getLeverageRepository(): LeverageRepository

    fun getPromoRepository(): PromoRepository

    fun getCrossLogoutPrefs(): CrossLogoutUserPrefs

    /**
     * Returns the concrete TimeLeftUseCaseImpl, so callers are tied to that class rather than to
     * an interface.
     */
    fun getTimeLeftUseCase(): TimeLeftUseCaseImpl

    fun getUserPrefs(): UserPrefs

    fun getWatchlistRepository(): WatchlistRepository

    fun getInstrumentMediator(): InstrumentMediator

    fun getBonusRepository(): BonusRepository

    fun getFeatureCache(): FeatureCache

    fun getSignalsRepository(): SignalsRepository

    fun getDevicePrefs(): DevicePrefs

    fun getPaymentRepository(): PaymentRepository

    fun getLocaleProvider(): LocaleProvider

    fun getOrderMediator(): OrderMediator

    fun getQuoteMediator(): QuoteMediator

    fun getExpirationRepository(): ExpirationRepository

    fun getApiProvider(): ApiProvider

    fun getTradingRequests(): TradingRequests

    fun getMarginTradingUi(): MarginTradingUi

    fun getApiClient(): ApiClient

    /**
     * Returns a Localizer.Factory, not a Localizer. Callers build their own instance from it.
     */
    fun getLocalization(): Localizer.Factory

    fun getPortfolioSettings(): PortfolioSettings

    fun getBalanceLimiter(): BalanceLimiter

    /**
     * Returns nothing, so it acts only through side effects.
     */
    fun clearAllSessions()

    /**
     * Returns the concrete TrailingRequestsImpl, unlike the interface types returned by most
     * getters here.
     */
    fun getTrailingRequests(): TrailingRequestsImpl

    fun getCashBoxRequests(): CashBoxRequests

    fun getNetworkMonitor(): NetworkMonitor

    fun getFeatureProvider(): FeatureProvider

    fun getAccount(): IQAccount

    fun getHistoryRepository(): HistoryRepository

    fun getConfigurationRequests(): ConfigurationRequests

    fun getFeedRepository(): FeedRepository

    fun getMarketRepository(): MarketRepository

    fun getLeaderboardRepository(): LeaderboardRepository

    /**
     * Returns the concrete AgreementLinksBuilderImpl, so callers are tied to that class.
     */
    fun getAgreementLinksBuilder(): AgreementLinksBuilderImpl

    fun getSecurePrefs(): SecurePrefs

    fun getRequestFactory(): RequestFactory

    fun getWalletSettings(): WalletSettings

    fun getPortfolioRequests(): IPortfolioRequests

    fun getDialogFactory(): DialogFactory

    fun getSearchIndex(): SearchIndex

    fun getPositionMediator(): PositionMediator

    fun getBadgeRepository(): BadgeRepository

    fun getStreamingClient(): StreamingClient

    fun getSubscriptionService(): SubscriptionService

    fun getOrdersRepository(): OrdersRepository

    fun getWalletRequests(): WalletRequests

    fun getAnalyticsSettings(): AnalyticsSettings

    fun getStorageRouter(): StorageRouter

    fun getQuotesRepository(): QuotesRepository

    fun getSchedulers(): AppSchedulers

    fun getNewsRepository(): NewsRepository

    fun getRouterRegistry(): RouterRegistry

    fun getNotificationCenter(): NotificationCenter

    /** The app's features, as the debug menu's feature list reads them. */
    fun getBillingSettings(): featureconfig.FeaturesProvider

    /** The source that loads the features the debug menu's feature list shows. */
    fun getRateLimiter(): app.chat.passcode.FeatureSource

    /** The signed-in session, under the name the staking component reads it by. */
    fun getOrderBookProvider(): auth.AuthSession = getAuthSession()

    /** The app's request builders, under the name the staking component reads them by. */
    fun getAppScope(): ApiProvider = getApiProvider()

    /** The billing service's requests (stateless: a new one on each call). */
    fun getLocalCache(): billing.BillingRequests = billing.BillingRequests()

    /** The chart's time data, under the name the staking component reads it by. */
    fun getConnectionStatus(): auth.ChartData = getChartData()

    /** The app's stored prefs, under the name the staking component reads them by. */
    fun getStorage(): com.quavenor.core.data.prefs.CorePrefs = getPrefs()

    /** The source of view ids that the staking component's holders get. */
    fun getViewIdProvider(): viewid.ViewIdSource

    /** The user's prefs, as the staking condition sheet reads them. */
    fun userPrefs(): UserPrefs = getUserPrefs()
}
