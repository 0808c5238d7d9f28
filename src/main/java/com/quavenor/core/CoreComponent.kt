/*
 * Lists, as one interface, the objects the app's dependency component supplies: repositories,
 * request makers, preferences, routers, streams, formatters and settings. Each is a method without
 * arguments, so callers get an object from the component instead of building it. The implementing
 * class decides whether a method gives the same object on every call or a new one. Some methods
 * return Unit and hand nothing out. The interface cannot enforce an order of calls, so any order
 * the setup steps need is up to the implementation and its callers.
 */
package com.quavenor.core

/**
 * What the app's component hands out to the whole app ([app.di.AppComponent2] implements it). The
 * prepare* members mark the points where the component is set going; they return nothing.
 */
interface CoreComponent {
    fun loadingState(): auth.LoadingState
    fun appUtils(): com.quavenor.core.util.AppUtils
    /**
     * Declared without a return type, so a call returns Unit. Unlike the request makers listed
     * here, it gives the caller no object.
     */
    fun chatRequests()
    fun sessionListener(): session.SessionListener
    /**
     * Takes nothing and returns nothing, so a setup step can act only through the implementing
     * component's own state. Nothing here orders prepareCore, prepareServices, prepareRepositories
     * and prepareUi against each other.
     */
    fun prepareCore()
    fun bonusSelectionRepository(): repos.BonusSelectionRepository
    fun countryResources(): com.quavenor.core.util.CountryResources
    fun prepareServices()
    fun billingRequests(): billing.BillingRequests
    /**
     * Like chatRequests, this is declared without a return type, so it returns Unit.
     */
    fun chartDisplayManager()
    fun streamProvider(): app.positions.stream.StreamProvider
    fun trailingInstrumentRepository(): repos.TrailingInstrumentRepository
    fun tradeRepository(): trades.TradeRepository
    fun errorReporter(): com.quavenor.telemetry_api.ErrorReporter
    fun bonusLimitRepository(): repos.BonusLimitRepository
    fun presetViewItem(): com.quavenor.core.util.PresetViewItem
    fun stabilityRepository(): stability.StabilityRepository
    fun prepareRepositories()
    fun instrumentModels(): models.InstrumentModels
    fun instrumentRepository(): repos.InstrumentRepository
    fun authApi(): auth.AuthApi
    fun bonusChoiceRepository(): repos.BonusChoiceRepository
    fun feeSourceHolder(): repos.FeeSourceHolder
    fun tradingConfig(): features.TradingConfig
    fun connectionState(): connection.ConnectionState
    fun balanceUseCaseSource(): balance.BalanceUseCaseSource
    fun investInstrumentRepository(): repos.InvestInstrumentRepository
    fun kycRepository(): repos.KycRepository
    fun transactionRequests(): com.quavenor.core.microservices.transaction.TransactionRequests
    fun featureFlags(): store.FeatureFlags
    fun withdrawRepository(): repos.WithdrawRepository
    fun priceStream(): prices.PriceStream
    fun clock(): app.di.Clock
    fun crossLogoutUserPrefs(): com.quavenor.core.data.prefs.CrossLogoutUserPrefs
    fun performanceReporter(): com.quavenor.telemetry_api.PerformanceReporter
    /**
     * Typed as the implementation class, so callers depend on TimeLeftUseCaseImpl itself and not
     * on an abstraction. The same holds for trailingRequests and agreementLinksBuilder.
     */
    fun timeLeftUseCase(): com.quavenor.core.util.time_left.TimeLeftUseCaseImpl
    fun appPreferences(): com.quavenor.core.data.prefs.AppPreferences
    fun lanteRelRouter(): com.quavenor.core.ILanteRelRouter
    fun pushRequests(): push.PushRequests
    fun dialogRouterState(): auth.DialogRouterState
    fun dealLimits(): deals.DealLimits
    fun screenRouter(): app.di.ScreenRouter
    fun featureConfigurator(): featureconfig.FeatureConfigurator
    fun authTermsMapper(): terms.AuthTermsMapper
    fun sessionPreferences(): com.quavenor.core.data.prefs.SessionPreferences
    fun notificationRepository(): notifications.NotificationRepository
    fun processingTimeFormatter(): com.quavenor.core.util.CommonProcessingTimeFormatter
    fun authEvents(): auth.AuthEvents
    fun authSession(): auth.AuthSession
    fun tabNavigator(): navigation.TabNavigator
    /**
     * Config.getInstance() keeps its own shared Config, created on the first call unless
     * setInstance supplied one. What this returns and what CoreApp.config() returns therefore come
     * from separate places.
     */
    fun config(): com.quavenor.config.Config
    fun authStreams(): repos.AuthStreams
    fun eventsTracker(): events.EventsTracker
    fun tradingRequests(): com.quavenor.core.microservices.trading.TradingRequests
    fun marginTradingUi(): com.quavenor.core.features.marginal.MarginTradingUi
    fun eventsReporter(): events.EventsReporter
    /**
     * Returns Localization's companion object rather than an instance, so callers reach its
     * members the way they would reach static ones.
     */
    fun localization(): com.quavenor.core.localization.Localization.Companion
    fun bonusRepository(): repos.BonusRepository
    fun router(): routing.Router
    fun balanceLimiter(): com.quavenor.core.data.mediators.BalanceLimiter
    /**
     * The component's Application. CoreApp.get() instead gives the one passed to CoreApp.init,
     * which is a separate route to the running app.
     */
    fun application(): android.app.Application
    fun clientInfo(): client.ClientInfo
    fun prepareUi()
    fun trailingRequests(): com.quavenor.core.microservices.trading.TrailingRequestsImpl
    fun cashBoxRequests(): com.quavenor.core.microservices.billing.CashBoxRequests
    fun textFormatter(): com.quavenor.core.util.TextFormatter
    fun featuresProvider(): features.FeaturesProvider
    /**
     * CoreApp.account() reads the signed-in account from auth.AuthManager directly, not through
     * this method.
     */
    fun getAccount(): com.quavenor.core.IQAccount
    fun getChangeTabUseCase(): navigation.ChangeTabUseCase
    fun devicePreferences(): com.quavenor.core.data.prefs.DevicePreferences
    fun instrumentCache(): repos.InstrumentCache
    fun appLifecycle(): app.di.AppLifecycle
    fun configurationRequests(): com.quavenor.core.microservices.configuration.ConfigurationRequests
    fun userSettingsRepository(): usersettings.UserSettingsRepository
    fun tabSelector(): navigation.TabSelector
    /**
     * Returns a function that takes an OkHttp builder and returns a builder, so the caller applies
     * it while building a client. For example:
     * okHttpConfigurator()(OkHttpClient.Builder()).build().
     */
    fun okHttpConfigurator(): (okhttp3.OkHttpClient.Builder) -> okhttp3.OkHttpClient.Builder
    fun messagesRepository(): repos.MessagesRepository
    fun badgeSource(): badges.BadgeSource
    fun agreementLinksBuilder(): com.quavenor.core.company.builder.AgreementLinksBuilderImpl
    fun themeProvider(): app.di.ThemeProvider
    fun userPreferences(): com.quavenor.core.data.prefs.UserPreferences
    fun marginInstrumentRepository(): repos.MarginInstrumentRepository
    fun sessionState(): session.SessionState
    fun apiConfig(): com.quavenor.core.data.config.ApiConfig
    fun portfolioRequests(): com.quavenor.core.microservices.portfolio.IPortfolioRequests
    fun flowSource(): flows.FlowSource
    fun changeTabSource(): tabs.ChangeTabSource
    fun positionSettings(): positions.PositionSettings
    fun featureConfigSource(): featureconfig.FeatureConfigSource
    fun chartData(): auth.ChartData
    fun agreementRepository(): agreements.AgreementRepository
    fun marginalPortfolioRepository(): app.marginal.MarginalPortfolioRepository
    fun topAssetsRequests(): topassets.TopAssetsRequests
    fun networkMonitor(): network.NetworkMonitor
    /**
     * Core.gson gets the app's JSON reader and writer through CoreServices.gson(), not through
     * this method.
     */
    fun gson(): com.google.gson.Gson
    fun depositRepository(): repos.DepositRepository
    fun userSessionRepository(): session.UserSessionRepository
    fun dialogRouter(): com.quavenor.core.ui.navigation.IDialogRouter
    fun positionsRepository(): positions.PositionsRepository
    fun gatewayRepository(): repos.GatewayRepository
    fun configurationSource(): app.account.ConfigurationSource
    fun balanceMediator(): balancemediator.BalanceMediator
    fun navigationState(): navigation.NavigationState
    fun cashBoxRepository(): repos.CashBoxRepository
    fun featureNavigator(): app.di.FeatureNavigator
    fun localizer(): com.quavenor.core.util.Localizer
    fun chatHandler(): chat.ChatHandler
}
