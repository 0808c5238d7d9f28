/*
 * Builds and holds the dependency graph served through the CoreComponent interface, using a parent
 * components.CoreComponent2 as the source of platform-level objects such as Application, Gson,
 * Config, ApiConfig and Clock. The constructor creates the providers in dependency order and
 * stores them in final fields; most are wrapped by ScopedProviders.cached first. Accessors then
 * take one of four paths: call get() on a stored provider, forward to the parent, read a static
 * singleton or companion, or construct a new object on each call. The static nested providers turn
 * single parent accessors into InstanceProvider objects, so the factories that receive them read
 * the parent value whenever they call get() instead of at construction.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.quavenor.config.Config;
import com.quavenor.core.CoreComponent;
import com.quavenor.core.IQAccount;
import com.quavenor.core.ILanteRelRouter;
import com.quavenor.core.company.builder.AgreementLinksBuilderImpl;
import com.quavenor.core.data.config.ApiConfig;
import com.quavenor.core.data.mediators.BalanceLimiter;
import com.quavenor.core.data.mediators.BalanceMediatorImpl;
import com.quavenor.core.data.prefs.CrossLogoutUserPrefs;
import com.quavenor.core.data.repository.InvestInstrumentRepositoryImpl;
import com.quavenor.core.data.repository.MarginInstrumentRepositoryImpl;
import com.quavenor.core.data.repository.TradingInstrumentRepository;
import com.quavenor.core.data.repository.TrailingInstrumentRepositoryImpl;
import com.quavenor.core.features.marginal.MarginTradingUi;
import com.quavenor.core.features.toggles.TogglesAnalytics;
import com.quavenor.core.features.toggles.TogglesRepository;
import com.quavenor.core.microservices.billing.CashBoxRequests;
import com.quavenor.core.microservices.chat.ChatRequests;
import com.quavenor.core.microservices.configuration.ConfigurationRequests;
import com.quavenor.core.microservices.portfolio.IPortfolioRequests;
import com.quavenor.core.microservices.portfolio.PortfolioRequestsImpl;
import com.quavenor.core.microservices.push.PushRequestsImpl;
import com.quavenor.core.microservices.trading.TrailingRequestsImpl;
import com.quavenor.core.microservices.transaction.TransactionRequests;
import com.quavenor.core.microservices.transaction.TransactionRequestsImpl;
import com.quavenor.core.microservices.usersettings.repository.UserSettingsRepositoryImpl;
import com.quavenor.core.ui.navigation.IDialogRouter;
import com.quavenor.core.util.AppUtils;
import com.quavenor.core.util.CountryResources;
import com.quavenor.core.util.CommonProcessingTimeFormatter;
import com.quavenor.core.util.PresetViewItem;
import com.quavenor.core.util.time_left.TimeLeftUseCaseImpl;
import com.quavenor.telemetry_api.ErrorReporter;
import com.quavenor.telemetry_api.PerformanceReporter;

import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

import api.ApiModule;
import providers.InstanceProvider;
import providers.ScopedProviders;
import repos.BonusLimitRepository;
import repos.BonusLimitRepositoryImpl;
import repos.BonusRequestsFactory;
import repos.FeeSourceFactory;
import repos.FeeSourceHolder;
import repos.GatewayRepositoryFactory;
import repos.TrailingInstrumentRepository;

/**
 * Every field is public and final and is assigned only in the constructor. No method here
 * reassigns anything, so after construction the provider graph is fixed and shared by all callers
 * of the accessors.
 */
public final class AppComponent2 implements CoreComponent {
    /**
     * Stored so that positionsRepository() can hand it to PositionsRepositoryFactory.provide on
     * each call. The constructor also passes the same module to many factories directly.
     */
    public final AppModule appModule;
    /**
     * Target of every accessor that forwards to the parent. Each nested provider keeps its own
     * reference to this same object, received through its constructor.
     */
    public final components.CoreComponent2 parentComponent;
    public final InstanceProvider<session.UserSessionRepository> userSessionSource;
    public final ApiConfigProvider apiConfigSource;
    public final ClientInfoProvider clientInfoSource;
    public final InstanceProvider<terms.AuthTermsMapper> sessionManager;
    public final auth.RepositoryFactory repositoryFactory;
    public final SessionProvider sessionSource;
    public final InstanceProvider<TogglesAnalytics> togglesAnalytics;
    public final TradingProvider tradingSource;
    public final InstanceProvider<singleton.SingletonValue> featureFlagsSource;
    public final ContextLifecycleHandler contextHandler;
    public final InstanceProvider<auth.AuthSession> accountSource;
    public final InstanceProvider<com.quavenor.core.data.prefs.UserPreferences> userPrefsSource;
    public final ConfigProvider configSource;
    /**
     * The field name aside, this holds the toggles.TogglesRepositoryFactory output typed as
     * TogglesRepository. It is an input to the TogglesHolderFactory behind instrumentSource.
     */
    public final InstanceProvider<TogglesRepository> marginTradingSource;
    public final InstanceProvider<com.quavenor.core.data.prefs.AppPreferences> prefsSource;
    /**
     * Holds the toggles.TogglesHolder. featureConfigurator() reads it on every call, and
     * features.FeaturesProviderFactory is built from it.
     */
    public final InstanceProvider<toggles.TogglesHolder> instrumentSource;
    /**
     * Supplies the features.FeaturesProvider and is shared by many providers. Among them are the
     * actions, limits and balance providers, both TradesFactory instances, the flags store, KYC,
     * both balance mediator providers, the badge use case, pricing, connection and choiceSource.
     */
    public final InstanceProvider<features.FeaturesProvider> instrumentRepoSource;
    public final InstanceProvider<positions.PositionSource> instrumentProviderSource;
    public final InstanceProvider<positions.ProfitsProvider> instrumentUpdaterSource;
    public final InstanceProvider<auth.AuthApi> portfolioRepoSource;
    public final InstanceProvider<flows.FlowSource> marginInstrumentSource;
    public final InstanceProvider<billing.BillingRequests> pushSource;
    public final InstanceProvider<auth.LoadingState> settingsSource;
    public final InstanceProvider<flows.FlowHolder> getSettingsRepository;
    /**
     * One CountriesLiveStreamFactory instance, handed to both MarginTradingUiFactory and the
     * balancemediator provider, so both share it.
     */
    public final CountriesLiveStreamFactory balanceFactory;
    public final InstanceProvider<MarginTradingUi> marginTradingUi;
    public final actions.ActionsProvider getTelemetryReporter;
    public final limits.LimitSource balanceLimitSource;
    public final InstanceProvider<topassets.TopAssetsRequests> instrumentRepoFactory;
    public final balance.UserSettingsProvider userSettingsRepo;
    public final balance.AccountProvider accountRepo;
    public final balance.BalanceProvider balanceRepo;
    /**
     * The unwrapped use case. balanceUseCase() does not exist; the balanceUseCaseSource() accessor
     * reads the cached wrapper field instead, so calling get() on this field goes around that
     * wrapper.
     */
    public final balance.BalanceUseCase balanceUseCase;
    public final InstanceProvider<balance.BalanceUseCaseSource> balanceUseCaseSource;
    /**
     * This receiver is built from appModule1 and feeds only UserSettingsRepositoryFactory. The
     * separate no-argument instance in getRequestsSource feeds only FeatureFlagsStoreFactory.
     */
    public final SmsConsentReceiver getPushRequests;
    /**
     * Holds a UserSettingsRepositoryImpl, not a balance mediator. userSettingsRepository() returns
     * it, and the core BalanceMediatorProvider receives it cast to inject.ValueProvider.
     */
    public final InstanceProvider<UserSettingsRepositoryImpl> getBalanceMediator;
    public final com.quavenor.core.data.mediators.BalanceMediatorProvider balanceMediator;
    public final InstanceProvider<BalanceLimiter> balanceLimiter;
    public final InstanceProvider<app.account.SocketAuthStreams> getTradingStateSource;
    public final SmsConsentReceiver getRequestsSource;
    public final InstanceProvider<flags.FeatureFlagsStore> featureFlagsStoreSource;
    public final InstanceProvider<com.quavenor.core.data.repository.KycRepositoryImpl> getInstrumentRepository;
    public final InstanceProvider<app.account.ConfigurationSource> getRequestsFactory;
    public final InstanceProvider<app.marginal.MarginalPortfolioRepository> countrySource;
    public final InstanceProvider<margin.MarginRequests> getMarginRequests;
    /**
     * Plain, uncached factory built from accountSource and instrumentRepoSource. It is consumed
     * only as the last input of the balancemediator provider behind balanceMediatorSource.
     */
    public final balancemediator.BalanceMediatorFactory balanceMediatorFactory;
    public final InstanceProvider<BalanceMediatorImpl> balanceMediatorSource;
    public final InstanceProvider<com.quavenor.core.data.model.instrument.InstrumentModelHolder> getTransactionRepository;
    public final InstanceProvider<PresetViewItem> errorReporterSource;
    public final InstanceProvider<com.quavenor.core.util.Localizer> getLocalizationRepository;
    public final InstanceProvider<auth.ChartData> getTimeLeftFactory;
    public final amounts.AmountCalculatorSource getTimeLeftSource;
    public final InstanceProvider<AppUtils> getLanteRelSource;
    public final InstanceProvider<app.positions.stream.StreamProvider> chatSource;
    public final InstanceProvider<deals.DealLimits> dialogSource;
    public final InstanceProvider<auth.DialogRouterState> dialogRouterSource;
    public final InstanceProvider<app.account.AssetSettingsSource> getJsonSource;
    public final InstanceProvider<MarginInstrumentRepositoryImpl> getInstrumentFactory;
    public final InstanceProvider<com.quavenor.core.util.TextFormatter> getTimeSource;
    public final app.badge.PoweredByBadgeUseCaseProvider alertFactory;
    public final InstanceProvider<badges.BadgeSource> alertSource;
    public final InstanceProvider<tabs.ChangeTabSource> changeTabSource;
    public final InstanceProvider<PortfolioRequestsImpl> getPortfolioRequests;
    public final InstanceProvider<TransactionRequestsImpl> getTransactionRequests;
    public final InstanceProvider<repos.CashBoxRepository> cashBoxSource;
    public final InstanceProvider<repos.MessagesRepository> getPushRequests2;
    public final InstanceProvider<ConfigurationRequests> configurationSource;
    public final InstanceProvider<PushRequestsImpl> getTradingRequestsImpl;
    public final InstanceProvider<notifications.NotificationRepository> getNotificationRepository;
    public final InstanceProvider<agreements.AgreementRepository> agreementSource;
    public final InstanceProvider<session.SessionListener> getTrailingRequests;
    public final InstanceProvider<session.SessionState> getTrailingRequestsImpl;
    public final InstanceProvider<trades.TradeRepositoryImpl> getTradeRepository;
    public final InstanceProvider<stability.StabilityRepository> getTabRepository;
    public final com.quavenor.core.data.requests.RequestsFactory choiceSource;
    public final InstanceProvider<prices.PriceRequests> getTradingRequests;
    public final pricing.PricesSource getMediatorSource;
    public final InstanceProvider<prices.PriceStream> getMediator;
    public final app.di.providers2.DelegatingProvider connectionSource;
    public final InstanceProvider<connection.ConnectionState> connectionProvider;
    public final InstanceProvider<repos.GatewayRepository> gatewaySource;
    public final InstanceProvider<TradingInstrumentRepository> getInstrumentGateway;
    public final InstanceProvider<TrailingInstrumentRepositoryImpl> getTrailingRepository;
    public final cache.InstrumentCacheFactory instrumentCache;
    public final InstanceProvider<repos.InstrumentCache> instrumentCacheSource;
    public final InstanceProvider<InvestInstrumentRepositoryImpl> investSource;
    public final InstanceProvider<FeeSourceHolder> investRepoSource;
    public final InstanceProvider<repos.BonusRepository> bonusSource;
    public final InstanceProvider<repos.DepositRepository> depositSource;
    public final InstanceProvider<repos.WithdrawRepository> withdrawSource;
    public final InstanceProvider<repos.BonusSelectionRepositoryImpl> choiceBonusSource;
    public final InstanceProvider<repos.BonusChoiceRepository> bonusChoiceSource;
    public final InstanceProvider<BonusLimitRepositoryImpl> bonusLimitSource;
    public final InstanceProvider<chat.ChatHandler> chatRequestsSource;

    /**
     * Reordering is constrained by the language. Each line reads blank final fields by simple
     * name, so moving a line above the assignment of any field it uses fails definite-assignment
     * checking at compile time. apiModule is not stored; it reaches only the providers built from
     * it here.
     */
    public AppComponent2(AppModule appModule1, ApiModule apiModule, components.CoreComponent2 parent) {
        appModule = appModule1;
        parentComponent = parent;
        ScopedProviders.cached(new FactoryProvider(appModule1, 0));
        // userSessionSource is built before repositoryFactory and KycRepositoryFactory, both of
        // which take it as their first input.
        userSessionSource = ScopedProviders.cached(new mappers.ValueMapper(appModule1, 1));
        // apiConfigSource and clientInfoSource are left uncached, so every get() asks the parent
        // again. Both go straight into auth.RepositoryFactory with userSessionSource and
        // sessionManager.
        apiConfigSource = new ApiConfigProvider(parent);
        clientInfoSource = new ClientInfoProvider(parent);
        sessionManager = ScopedProviders.cached(new AuthTermsMapperFactory(appModule1));
        // repositoryFactory stays unwrapped. Its only consumer is auth.AuthApiFactory, paired with
        // positionsFactory, whose cached result is served by authApi().
        repositoryFactory = new auth.RepositoryFactory(userSessionSource, apiConfigSource, clientInfoSource, sessionManager);
        // SessionProvider yields the parent's PositionSettings. It feeds TogglesAnalyticsFactory,
        // TogglesHolderFactory, SessionMapper and MarginRequestsFactory.
        sessionSource = new SessionProvider(parent);
        togglesAnalytics = ScopedProviders.cached(new analytics.TogglesAnalyticsFactory(sessionSource, 1));
        tradingSource = new TradingProvider(parent);
        featureFlagsSource = ScopedProviders.cached(singleton.SingletonValueFactory.Holder.INSTANCE);
        contextHandler = new ContextLifecycleHandler(appModule1, 0);
        accountSource = ScopedProviders.cached(new AuthSessionFactory(appModule1, 0));
        userPrefsSource = ScopedProviders.cached(new UserPreferencesFactory(appModule1));
        configSource = new ConfigProvider(parent);
        // TogglesRepositoryFactory needs seven inputs, all assigned above it. The toggles holder
        // built next depends on its result, so this line must come first.
        marginTradingSource = ScopedProviders.cached(new toggles.TogglesRepositoryFactory(togglesAnalytics, tradingSource, featureFlagsSource, contextHandler, accountSource, userPrefsSource, configSource));
        prefsSource = ScopedProviders.cached(new AppPreferencesFactory());
        // gsonProvider is a local and goes only to TogglesHolderFactory. Other Gson consumers call
        // gson() instead, which reads the same parent accessor.
        GsonProvider gsonProvider = new GsonProvider(parent);
        instrumentSource = ScopedProviders.cached(new toggles.TogglesHolderFactory(marginTradingSource, sessionSource, userPrefsSource, prefsSource, tradingSource, gsonProvider));
        instrumentRepoSource = ScopedProviders.cached(new features.FeaturesProviderFactory(instrumentSource, 0));
        // sessionMapper and clockProvider are locals used only by PositionSourceFactory, whose
        // cached result also feeds PositionsRepositoryFactory.
        sessions.SessionMapper sessionMapper = new sessions.SessionMapper(sessionSource, 1);
        ClockProvider clockProvider = new ClockProvider(parent);
        instrumentProviderSource = ScopedProviders.cached(new positions.PositionSourceFactory(sessionMapper, clockProvider));
        instrumentUpdaterSource = ScopedProviders.cached(positions.ProfitsProviderFactory.Holder.INSTANCE);
        // This factory instance is used only inside AuthApiFactory. positionsRepository() does not
        // reuse it; it calls the static PositionsRepositoryFactory.provide with the same inputs.
        PositionsRepositoryFactory positionsFactory = new PositionsRepositoryFactory(appModule1, instrumentRepoSource, instrumentProviderSource, instrumentUpdaterSource);
        portfolioRepoSource = ScopedProviders.cached(new auth.AuthApiFactory(repositoryFactory, positionsFactory, 0));
        // The same trades.TradesFactory class also fills getTradeRepository. The two instances
        // differ only in the int argument, 1 here and 0 there, and are stored under different
        // declared types.
        marginInstrumentSource = ScopedProviders.cached(new trades.TradesFactory(instrumentRepoSource, 1));
        pushSource = ScopedProviders.cached(new modules.BillingRequestsFactory(appModule1, 2));
        settingsSource = ScopedProviders.cached(new LoadingStateFactory(appModule1));
        // The casts require the cached accountSource, marginInstrumentSource and pushSource
        // objects to also implement inject.ValueProvider. Otherwise construction stops here with a
        // ClassCastException.
        getSettingsRepository = ScopedProviders.cached(new flows.FlowHolderFactory((inject.ValueProvider) accountSource, (inject.ValueProvider) marginInstrumentSource, (inject.ValueProvider) pushSource, settingsSource));
        balanceFactory = new CountriesLiveStreamFactory();
        marginTradingUi = ScopedProviders.cached(new flows.MarginTradingUiFactory(marginInstrumentSource, getSettingsRepository, balanceFactory));
        InstanceProvider optionsSource = ScopedProviders.cached(options.OptionsFactory.Holder.INSTANCE);
        // featuresForActions and featuresForBalance are only aliases of instrumentRepoSource. As a
        // result, ActionsProvider, LimitSource, UserSettingsProvider and AccountProvider all read
        // the same FeaturesProvider source.
        InstanceProvider<features.FeaturesProvider> featuresForActions = instrumentRepoSource;
        getTelemetryReporter = new actions.ActionsProvider(1, featuresForActions, optionsSource);
        balanceLimitSource = new limits.LimitSource(featuresForActions, 1);
        instrumentRepoFactory = ScopedProviders.cached(topassets.TopAssetsRequestsFactory.Holder.INSTANCE);
        InstanceProvider<features.FeaturesProvider> featuresForBalance = instrumentRepoSource;
        userSettingsRepo = new balance.UserSettingsProvider(0, featuresForBalance, instrumentRepoFactory);
        accountRepo = new balance.AccountProvider(featuresForBalance, marginInstrumentSource);
        balanceRepo = new balance.BalanceProvider(instrumentRepoSource, 0);
        // The five inputs are the uncached providers built just above, so each get() on them goes
        // back to its own source.
        balanceUseCase = new balance.BalanceUseCase(getTelemetryReporter, balanceLimitSource, userSettingsRepo, accountRepo, balanceRepo);
        balanceUseCaseSource = ScopedProviders.cached(balanceUseCase);
        getPushRequests = new SmsConsentReceiver(appModule1);
        getBalanceMediator = ScopedProviders.cached(new usersettings.UserSettingsRepositoryFactory(getPushRequests, settingsSource, accountSource, 0));
        // This is com.quavenor.core.data.mediators.BalanceMediatorProvider. It is a different
        // class from balancemediator.BalanceMediatorProvider at 212, even though both have the
        // same simple name.
        balanceMediator = new com.quavenor.core.data.mediators.BalanceMediatorProvider(instrumentRepoSource, (inject.ValueProvider) getBalanceMediator);
        // balanceLimiter wraps the core BalanceMediatorProvider. The same cached object is
        // returned by balanceLimiter() and is passed as the first input of the balancemediator
        // provider below.
        balanceLimiter = ScopedProviders.cached(balanceMediator);
        // The SocketAuthStreams provider is served by authStreams() and is also an input to the
        // balancemediator provider.
        getTradingStateSource = ScopedProviders.cached(new sockets.SocketAuthStreamsFactory(settingsSource, accountSource, pushSource, 1));
        getRequestsSource = new SmsConsentReceiver();
        // The flags store must exist before KycRepositoryFactory, which takes
        // featureFlagsStoreSource as its third input.
        featureFlagsStoreSource = ScopedProviders.cached(new flags.FeatureFlagsStoreFactory(accountSource, instrumentRepoSource, getRequestsSource));
        getInstrumentRepository = ScopedProviders.cached(new kyc.KycRepositoryFactory(userSessionSource, accountSource, featureFlagsStoreSource, instrumentRepoSource, 1));
        // This RequestsFactory is built from apiModule and stored as getRequestsFactory. It feeds
        // the balancemediator provider, BonusSelectionFactory and GatewayFactory, and is what the
        // configurationSource() accessor returns.
        getRequestsFactory = ScopedProviders.cached(new com.quavenor.core.data.requests.RequestsFactory(apiModule, 2));
        countrySource = ScopedProviders.cached(new portfolio.MarginalPortfolioRepositoryFactory(appModule1, 2));
        getMarginRequests = ScopedProviders.cached(new margins.MarginRequestsFactory(sessionSource, 2));
        balanceMediatorFactory = new balancemediator.BalanceMediatorFactory(accountSource, instrumentRepoSource);
        // The balancemediator provider takes ten inputs, each built above. instrumentModels()
        // reads InstrumentModelFactory, which wraps this provider, so that accessor depends on
        // this whole chain.
        balanceMediatorSource = ScopedProviders.cached(new balancemediator.BalanceMediatorProvider(balanceLimiter, getTradingStateSource, getInstrumentRepository, getRequestsFactory, pushSource, countrySource, getMarginRequests, getSettingsRepository, balanceFactory, balanceMediatorFactory));
        getTransactionRepository = ScopedProviders.cached(new instruments.InstrumentModelFactory(balanceMediatorSource, 3));
        errorReporterSource = ScopedProviders.cached(new sources.ErrorSource(appModule1, 1));
        getLocalizationRepository = ScopedProviders.cached(new LocalizerFactory(appModule1));
        // getTimeLeftFactory holds the auth.ChartData from NamedViewModel. chartData() returns it,
        // and AmountCalculatorSource is built from it next.
        getTimeLeftFactory = ScopedProviders.cached(new NamedViewModel());
        getTimeLeftSource = new amounts.AmountCalculatorSource(getTimeLeftFactory, 1);
        ScopedProviders.cached(getTimeLeftSource);
        getLanteRelSource = ScopedProviders.cached(new UtilProviderTwo());
        ScopedProviders.cached(new ToastListener());
        chatSource = ScopedProviders.cached(new StreamProviderFactory(appModule1));
        dialogSource = ScopedProviders.cached(deals.DealLimitsFactory.Holder.INSTANCE);
        dialogRouterSource = ScopedProviders.cached(new DialogRouterStateFactory(appModule1, 0));
        // getJsonSource holds the AssetSettingsSource built from settingsSource. It is the input
        // of five providers: SettingsSource, TradingInstrumentFactory, TrailingInstrumentFactory,
        // InstrumentCacheFactory and InvestInstrumentFactory.
        getJsonSource = ScopedProviders.cached(new repos.AssetSettingsProvider(settingsSource));
        getInstrumentFactory = ScopedProviders.cached(new settings.SettingsSource(getJsonSource, 1));
        getTimeSource = ScopedProviders.cached(new TextFormatterFactory());
        // The badge use case reads instrumentRepoSource, configSource and userPrefsSource.
        // badgeSource() returns the cached wrapper, not alertFactory itself.
        alertFactory = new app.badge.PoweredByBadgeUseCaseProvider(instrumentRepoSource, configSource, userPrefsSource);
        alertSource = ScopedProviders.cached(alertFactory);
        // balance.BalanceProvider is reused here with appModule1 and 1 to fill changeTabSource.
        // balanceRepo holds the other instance, built from instrumentRepoSource and 0.
        changeTabSource = ScopedProviders.cached(new balance.BalanceProvider(appModule1, 1));
        ScopedProviders.cached(new limits.ChangeTabListener(appModule1, 1));
        getPortfolioRequests = ScopedProviders.cached(dispatch.DispatchProvider.Holder.INSTANCE);
        getTransactionRequests = ScopedProviders.cached(transactions.TransactionSource.Holder.INSTANCE);
        cashBoxSource = ScopedProviders.cached(new CashBoxRepositoryFactory(appModule1, 0));
        getPushRequests2 = ScopedProviders.cached(new toast.ToastProvider(appModule1, 1));
        configurationSource = ScopedProviders.cached(new functions.FunctionsProvider(appModule1));
        getTradingRequestsImpl = ScopedProviders.cached(push.PushProvider.Holder.INSTANCE);
        getNotificationRepository = ScopedProviders.cached(new sources.ChatSource(appModule1, 1));
        agreementSource = ScopedProviders.cached(new status.StatusSource(appModule1, 1));
        getTrailingRequests = ScopedProviders.cached(new profile.ProfileSource(appModule1, 1));
        getTrailingRequestsImpl = ScopedProviders.cached(new profile.BalanceSource(appModule1, 1));
        // Built from the same class and source as marginInstrumentSource, but with 0 instead of 1.
        // tradeRepository() returns this one, while flowSource() returns the other.
        getTradeRepository = ScopedProviders.cached(new trades.TradesFactory(instrumentRepoSource, 0));
        getTabRepository = ScopedProviders.cached(stability.StabilityProvider.Holder.INSTANCE);
        // com.quavenor.core.data.requests.RequestsFactory is also built at 208 with apiModule.
        // priceStream-related lookups and configurationSource() therefore go through distinct
        // providers.
        choiceSource = new com.quavenor.core.data.requests.RequestsFactory(instrumentRepoSource, 0);
        // The cached wrapper getTradingRequests, not choiceSource, is what InstrumentCacheFactory
        // and FeeSourceFactory receive.
        getTradingRequests = ScopedProviders.cached(choiceSource);
        getMediatorSource = new pricing.PricesSource(instrumentRepoSource, 1);
        getMediator = ScopedProviders.cached(getMediatorSource);
        // connectionProvider is built before InstrumentCacheFactory, which takes it as its first
        // input. connectionState() returns the same cached object.
        connectionSource = new app.di.providers2.DelegatingProvider(instrumentRepoSource, 1);
        connectionProvider = ScopedProviders.cached(connectionSource);
        gatewaySource = ScopedProviders.cached(new GatewayRepositoryFactory(apiModule));
        getInstrumentGateway = ScopedProviders.cached(new com.quavenor.core.gl.TradingInstrumentFactory(getJsonSource, 1));
        getTrailingRepository = ScopedProviders.cached(new trailing.TrailingInstrumentFactory(getJsonSource, 2));
        // The instrument cache needs connectionProvider, getTradingRequests and getJsonSource, so
        // it must follow all three. instrumentCache() and instrumentCacheSource() both return the
        // value of its cached wrapper.
        instrumentCache = new cache.InstrumentCacheFactory(connectionProvider, getTradingRequests, (inject.ValueProvider) getJsonSource);
        instrumentCacheSource = ScopedProviders.cached(instrumentCache);
        investSource = ScopedProviders.cached(new repos.InvestInstrumentFactory((inject.ValueProvider) getJsonSource));
        investRepoSource = ScopedProviders.cached(new FeeSourceFactory(getTradingRequests));
        // DelegatingProvider is reused with apiModule and 3 to fill the bonus repository. The
        // connection instance was built from instrumentRepoSource and 1.
        bonusSource = ScopedProviders.cached(new app.di.providers2.DelegatingProvider(apiModule, 3));
        depositSource = ScopedProviders.cached(new deposits.DepositRepositoryFactory(apiModule, 2));
        withdrawSource = ScopedProviders.cached(new withdrawals.WithdrawRepositoryFactory(apiModule, 1));
        // bonusRequestsSource is a local, raw-typed provider whose only consumer is
        // BonusSelectionFactory.
        InstanceProvider bonusRequestsSource = ScopedProviders.cached(new BonusRequestsFactory(apiModule));
        choiceBonusSource = ScopedProviders.cached(new choices.BonusSelectionFactory(1, getRequestsFactory, bonusRequestsSource));
        ScopedProviders.cached(new gateway.GatewayFactory(getRequestsFactory, 2));
        bonusChoiceSource = ScopedProviders.cached(new com.quavenor.deposit.dark.bonus.choosebonus.ChooseBonusFactory(apiModule, 3));
        // bonusLimitInput is a local that reaches bonusLimitRepository() only through
        // BonusLimitFactory, paired with settingsSource.
        BonusLimitInputFactory bonusLimitInput = new BonusLimitInputFactory(appModule1, 0);
        bonusLimitSource = ScopedProviders.cached(new bonuses.BonusLimitFactory(1, settingsSource, bonusLimitInput));
        chatRequestsSource = ScopedProviders.cached(new ChatHandlerFactory());
    }

    @Override
    public final auth.LoadingState loadingState() {
        // settingsSource holds the LoadingState. The same cached provider is an input to
        // FlowHolderFactory, UserSettingsRepositoryFactory, SocketAuthStreamsFactory,
        // AssetSettingsProvider and BonusLimitFactory.
        return settingsSource.get();
    }

    @Override
    public final AppUtils appUtils() {
        return getLanteRelSource.get();
    }

    @Override
    public final void chatRequests() {
        ChatRequests requests = ChatRequests.INSTANCE;
    }

    @Override
    public final session.SessionListener sessionListener() {
        // getTrailingRequests holds the session.SessionListener built by profile.ProfileSource
        // from appModule1.
        return getTrailingRequests.get();
    }

    @Override
    public final void prepareCore() {}

    @Override
    public final repos.BonusSelectionRepository bonusSelectionRepository() {
        return choiceBonusSource.get();
    }

    /**
     * Parent-forwarding accessors like this one store nothing. They read the parent on every call
     * and run checks.NullChecks.fromComponent on the value before returning it.
     */
    @Override
    public final CountryResources countryResources() {
        CountryResources resources = parentComponent.countryResources();
        checks.NullChecks.fromComponent(resources);
        return resources;
    }

    @Override
    public final void prepareServices() {}

    @Override
    public final billing.BillingRequests billingRequests() {
        return pushSource.get();
    }

    @Override
    public final void chartDisplayManager() {
        auth.ChartDisplayManager manager = auth.ChartDisplayManager.INSTANCE;
    }

    @Override
    public final app.positions.stream.StreamProvider streamProvider() {
        return chatSource.get();
    }

    @Override
    public final TrailingInstrumentRepository trailingInstrumentRepository() {
        return getTrailingRepository.get();
    }

    @Override
    public final trades.TradeRepository tradeRepository() {
        // The stored provider yields a trades.TradeRepositoryImpl, returned here as its
        // trades.TradeRepository type.
        return getTradeRepository.get();
    }

    @Override
    public final ErrorReporter errorReporter() {
        ErrorReporter reporter = parentComponent.errorReporter();
        checks.NullChecks.fromComponent(reporter);
        return reporter;
    }

    @Override
    public final BonusLimitRepository bonusLimitRepository() {
        return bonusLimitSource.get();
    }

    @Override
    public final PresetViewItem presetViewItem() {
        // errorReporterSource holds the PresetViewItem built by sources.ErrorSource.
        // errorReporter() does not use it and forwards to the parent instead.
        return errorReporterSource.get();
    }

    @Override
    public final stability.StabilityRepository stabilityRepository() {
        return getTabRepository.get();
    }

    @Override
    public final void prepareRepositories() {}

    @Override
    public final models.InstrumentModels instrumentModels() {
        // getTransactionRepository holds the InstrumentModelHolder built from
        // balanceMediatorSource.
        return getTransactionRepository.get();
    }

    /** The changes of the assets that the trading service sends for the signed-in user. */
    public final app.assets.AssetUpdatesRepository assetUpdatesRepository() {
        // The repository is not stored, so each call constructs a new one around the AuthSession
        // that accountSource yields at that moment.
        return new app.assets.AssetUpdatesRepository(accountSource.get());
    }

    @Override
    public final repos.InstrumentRepository instrumentRepository() {
        // getInstrumentGateway holds the TradingInstrumentRepository from
        // TradingInstrumentFactory, built from getJsonSource.
        return getInstrumentGateway.get();
    }

    @Override
    public final auth.AuthApi authApi() {
        // portfolioRepoSource holds the AuthApi from auth.AuthApiFactory, built from
        // repositoryFactory and the local positionsFactory.
        return portfolioRepoSource.get();
    }

    @Override
    public final repos.BonusChoiceRepository bonusChoiceRepository() {
        return bonusChoiceSource.get();
    }

    @Override
    public final FeeSourceHolder feeSourceHolder() {
        // investRepoSource holds the FeeSourceHolder from FeeSourceFactory, which reads the cached
        // price requests provider.
        return investRepoSource.get();
    }

    @Override
    public final features.TradingConfig tradingConfig() {
        // This is the same parent value that TradingProvider hands to TogglesRepositoryFactory,
        // read fresh on each call.
        features.TradingConfig tradingConfig = parentComponent.tradingConfig();
        checks.NullChecks.fromComponent(tradingConfig);
        return tradingConfig;
    }

    @Override
    public final connection.ConnectionState connectionState() {
        return connectionProvider.get();
    }

    @Override
    public final balance.BalanceUseCaseSource balanceUseCaseSource() {
        // The method shares its name with the field and returns the value of the cached wrapper
        // around balanceUseCase.
        return balanceUseCaseSource.get();
    }

    @Override
    public final repos.InvestInstrumentRepository investInstrumentRepository() {
        return investSource.get();
    }

    @Override
    public final repos.KycRepository kycRepository() {
        // getInstrumentRepository holds the KycRepositoryImpl, which depends on the feature flags
        // store.
        return getInstrumentRepository.get();
    }

    @Override
    public final TransactionRequests transactionRequests() {
        return getTransactionRequests.get();
    }

    @Override
    public final store.FeatureFlags featureFlags() {
        // The FeatureFlagsStore is returned under the store.FeatureFlags type.
        return featureFlagsStoreSource.get();
    }

    @Override
    public final repos.WithdrawRepository withdrawRepository() {
        return withdrawSource.get();
    }

    @Override
    public final prices.PriceStream priceStream() {
        // getMediator wraps PricesSource, which is built from instrumentRepoSource.
        return getMediator.get();
    }

    @Override
    public final Clock clock() {
        // The parent's clock is returned with no NullChecks step. lanteRelRouter, screenRouter,
        // config, router, appLifecycle, okHttpConfigurator, networkMonitor, dialogRouter and
        // featureNavigator do the same.
        return parentComponent.clock();
    }

    @Override
    public final CrossLogoutUserPrefs crossLogoutUserPrefs() {
        // Each call asks the companion again and nothing is cached. Values from static sources go
        // through NullChecks.fromProvides, while parent values go through fromComponent.
        CrossLogoutUserPrefs forCurrentUser = CrossLogoutUserPrefs.Companion.getForCurrentUser();
        checks.NullChecks.fromProvides(forCurrentUser);
        return forCurrentUser;
    }

    @Override
    public final PerformanceReporter performanceReporter() {
        PerformanceReporter reporter = parentComponent.performanceReporter();
        checks.NullChecks.fromComponent(reporter);
        return reporter;
    }

    @Override
    public final TimeLeftUseCaseImpl timeLeftUseCase() {
        // A new use case is built on each call around the cached Localizer, the same one
        // localizer() returns.
        return new TimeLeftUseCaseImpl(getLocalizationRepository.get());
    }

    @Override
    public final com.quavenor.core.data.prefs.AppPreferences appPreferences() {
        return prefsSource.get();
    }

    @Override
    public final ILanteRelRouter lanteRelRouter() {
        return parentComponent.lanteRelRouter();
    }

    @Override
    public final push.PushRequests pushRequests() {
        return getTradingRequestsImpl.get();
    }

    @Override
    public final auth.DialogRouterState dialogRouterState() {
        return dialogRouterSource.get();
    }

    @Override
    public final deals.DealLimits dealLimits() {
        return dialogSource.get();
    }

    @Override
    public final ScreenRouter screenRouter() {
        return parentComponent.screenRouter();
    }

    @Override
    public final featureconfig.FeatureConfigurator featureConfigurator() {
        components.CoreComponent2 component = parentComponent;
        featureconfig.FeatureConfigSource featureConfig = component.featureConfigSource();
        checks.NullChecks.fromComponent(featureConfig);
        // The FeatureConfigSource is checked but the Config is not. A new FeatureConfigurator is
        // built on each call, combining both with the current TogglesHolder.
        toggles.TogglesHolder togglesHolder = instrumentSource.get();
        Config config = component.config();
        return new featureconfig.FeatureConfigurator(featureConfig, togglesHolder, config);
    }

    @Override
    public final terms.AuthTermsMapper authTermsMapper() {
        return sessionManager.get();
    }

    @Override
    public final com.quavenor.core.data.prefs.SessionPreferences sessionPreferences() {
        // A new SessionPreferences is constructed on every call, with nothing stored.
        return new com.quavenor.core.data.prefs.SessionPreferences();
    }

    @Override
    public final notifications.NotificationRepository notificationRepository() {
        return getNotificationRepository.get();
    }

    @Override
    public final CommonProcessingTimeFormatter processingTimeFormatter() {
        // A new formatter is constructed per call.
        return new CommonProcessingTimeFormatter();
    }

    @Override
    public final auth.AuthEvents authEvents() {
        auth.AuthEvents events = auth.AuthEvents.INSTANCE;
        checks.NullChecks.fromProvides(events);
        return events;
    }

    @Override
    public final auth.AuthSession authSession() {
        return accountSource.get();
    }

    @Override
    public final navigation.TabNavigator tabNavigator() {
        navigation.TabNavigator navigator = parentComponent.tabNavigator();
        checks.NullChecks.fromComponent(navigator);
        return navigator;
    }

    @Override
    public final Config config() {
        return parentComponent.config();
    }

    @Override
    public final repos.AuthStreams authStreams() {
        // The SocketAuthStreams provider's value is returned under the repos.AuthStreams type.
        return getTradingStateSource.get();
    }

    @Override
    public final events.EventsTracker eventsTracker() {
        // Read from the static CoreApp on every call, so it follows whatever CoreApp returns at
        // that time.
        events.EventsTracker tracker = com.quavenor.core.CoreApp.eventsTracker();
        checks.NullChecks.fromProvides(tracker);
        return tracker;
    }

    @Override
    public final com.quavenor.core.microservices.trading.TradingRequests tradingRequests() {
        com.quavenor.core.microservices.trading.TradingRequests requests = com.quavenor.core.microservices.trading.TradingRequests.INSTANCE;
        checks.NullChecks.fromProvides(requests);
        return requests;
    }

    @Override
    public final MarginTradingUi marginTradingUi() {
        return marginTradingUi.get();
    }

    @Override
    public final events.EventsReporter eventsReporter() {
        events.EventsReporter reporter = com.quavenor.core.CoreApp.eventsReporter();
        checks.NullChecks.fromProvides(reporter);
        return reporter;
    }

    @Override
    public final com.quavenor.core.localization.Localization.Companion localization() {
        com.quavenor.core.localization.Localization.Companion localization = com.quavenor.core.localization.Localization.Companion;
        checks.NullChecks.fromProvides(localization);
        return localization;
    }

    @Override
    public final repos.BonusRepository bonusRepository() {
        return bonusSource.get();
    }

    @Override
    public final routing.Router router() {
        return parentComponent.router();
    }

    @Override
    public final BalanceLimiter balanceLimiter() {
        // The field and method share a name. The value comes from the cached core
        // BalanceMediatorProvider, which the balancemediator provider also receives.
        return balanceLimiter.get();
    }

    @Override
    public final Application application() {
        Application application = parentComponent.application();
        // Like the other parent values here, the Application is fetched per call and never stored.
        checks.NullChecks.fromComponent(application);
        return application;
    }

    @Override
    public final client.ClientInfo clientInfo() {
        client.ClientInfo clientInfo = parentComponent.clientInfo();
        checks.NullChecks.fromComponent(clientInfo);
        return clientInfo;
    }

    @Override
    public final void prepareUi() {}

    @Override
    public final TrailingRequestsImpl trailingRequests() {
        // A new TrailingRequestsImpl is constructed on each call.
        return new TrailingRequestsImpl();
    }

    @Override
    public final CashBoxRequests cashBoxRequests() {
        CashBoxRequests requests = CashBoxRequests.INSTANCE;
        checks.NullChecks.fromProvides(requests);
        return requests;
    }

    @Override
    public final com.quavenor.core.util.TextFormatter textFormatter() {
        return getTimeSource.get();
    }

    @Override
    public final features.FeaturesProvider featuresProvider() {
        return instrumentRepoSource.get();
    }

    @Override
    public final IQAccount getAccount() {
        // The account comes from the static CoreApp on each call and is checked with fromProvides,
        // as agreementLinksBuilder() also does.
        IQAccount account = com.quavenor.core.CoreApp.account();
        checks.NullChecks.fromProvides(account);
        return account;
    }

    @Override
    public final navigation.ChangeTabUseCase getChangeTabUseCase() {
        navigation.ChangeTabUseCase changeTabUseCase = parentComponent.getChangeTabUseCase();
        checks.NullChecks.fromComponent(changeTabUseCase);
        return changeTabUseCase;
    }

    @Override
    public final com.quavenor.core.data.prefs.DevicePreferences devicePreferences() {
        com.quavenor.core.data.prefs.DevicePreferences preferences = parentComponent.devicePreferences();
        checks.NullChecks.fromComponent(preferences);
        return preferences;
    }

    @Override
    public final repos.InstrumentCache instrumentCache() {
        // instrumentCacheSource() returns the same cached value, so both names give the same
        // object.
        return instrumentCacheSource.get();
    }

    /** The instrument cache, under the name the instrument callables call it. */
    public final repos.InstrumentCache instrumentCacheSource() {
        return instrumentCacheSource.get();
    }

    @Override
    public final AppLifecycle appLifecycle() {
        return parentComponent.appLifecycle();
    }

    @Override
    public final ConfigurationRequests configurationRequests() {
        return configurationSource.get();
    }

    @Override
    public final usersettings.UserSettingsRepository userSettingsRepository() {
        // Returns the UserSettingsRepositoryImpl held in getBalanceMediator.
        return getBalanceMediator.get();
    }

    @Override
    public final navigation.TabSelector tabSelector() {
        navigation.TabSelector selector = parentComponent.tabSelector();
        checks.NullChecks.fromComponent(selector);
        return selector;
    }

    @Override
    public final Function1<OkHttpClient.Builder, OkHttpClient.Builder> okHttpConfigurator() {
        return parentComponent.okHttpConfigurator();
    }

    @Override
    public final repos.MessagesRepository messagesRepository() {
        return getPushRequests2.get();
    }

    @Override
    public final badges.BadgeSource badgeSource() {
        return alertSource.get();
    }

    @Override
    public final AgreementLinksBuilderImpl agreementLinksBuilder() {
        components.CoreComponent2 component = parentComponent;
        // A new builder is constructed per call. Config is taken unchecked, while the account is
        // checked with fromProvides and the ApiConfig with fromComponent, in that order.
        Config config = component.config();
        IQAccount account = com.quavenor.core.CoreApp.account();
        checks.NullChecks.fromProvides(account);
        ApiConfig apiConfig = component.apiConfig();
        checks.NullChecks.fromComponent(apiConfig);
        links.LinksConfig linksConfig = links.LinksConfig.INSTANCE;
        return new AgreementLinksBuilderImpl(config, account, apiConfig);
    }

    @Override
    public final ThemeProvider themeProvider() {
        ThemeProvider themeProvider = parentComponent.themeProvider();
        checks.NullChecks.fromComponent(themeProvider);
        return themeProvider;
    }

    @Override
    public final com.quavenor.core.data.prefs.UserPreferences userPreferences() {
        return userPrefsSource.get();
    }

    @Override
    public final repos.MarginInstrumentRepository marginInstrumentRepository() {
        // getInstrumentFactory holds the MarginInstrumentRepositoryImpl from
        // settings.SettingsSource, which is built from getJsonSource.
        return getInstrumentFactory.get();
    }

    @Override
    public final session.SessionState sessionState() {
        // getTrailingRequestsImpl holds the session.SessionState built by profile.BalanceSource.
        return getTrailingRequestsImpl.get();
    }

    @Override
    public final ApiConfig apiConfig() {
        ApiConfig config = parentComponent.apiConfig();
        checks.NullChecks.fromComponent(config);
        return config;
    }

    /** The rollover of binary and turbo positions; a new one on each call, as it keeps no state. */
    public final RolloverRequests getRolloverRequests() {
        return new RolloverRequests();
    }

    @Override
    public final IPortfolioRequests portfolioRequests() {
        return getPortfolioRequests.get();
    }

    @Override
    public final flows.FlowSource flowSource() {
        // marginInstrumentSource is the TradesFactory instance built with 1. It is also an input
        // to FlowHolderFactory, MarginTradingUiFactory and AccountProvider.
        return marginInstrumentSource.get();
    }

    @Override
    public final tabs.ChangeTabSource changeTabSource() {
        return changeTabSource.get();
    }

    @Override
    public final positions.PositionSettings positionSettings() {
        positions.PositionSettings settings = parentComponent.positionSettings();
        checks.NullChecks.fromComponent(settings);
        return settings;
    }

    @Override
    public final featureconfig.FeatureConfigSource featureConfigSource() {
        featureconfig.FeatureConfigSource featureConfig = parentComponent.featureConfigSource();
        checks.NullChecks.fromComponent(featureConfig);
        return featureConfig;
    }

    @Override
    public final auth.ChartData chartData() {
        return getTimeLeftFactory.get();
    }

    @Override
    public final agreements.AgreementRepository agreementRepository() {
        return agreementSource.get();
    }

    @Override
    public final app.marginal.MarginalPortfolioRepository marginalPortfolioRepository() {
        // countrySource holds the MarginalPortfolioRepository from
        // portfolio.MarginalPortfolioRepositoryFactory.
        return countrySource.get();
    }

    @Override
    public final topassets.TopAssetsRequests topAssetsRequests() {
        // instrumentRepoFactory holds the TopAssetsRequests, which UserSettingsProvider also
        // receives.
        return instrumentRepoFactory.get();
    }

    @Override
    public final network.NetworkMonitor networkMonitor() {
        return parentComponent.networkMonitor();
    }

    @Override
    public final Gson gson() {
        Gson gson = parentComponent.gson();
        checks.NullChecks.fromComponent(gson);
        return gson;
    }

    @Override
    public final repos.DepositRepository depositRepository() {
        return depositSource.get();
    }

    @Override
    public final session.UserSessionRepository userSessionRepository() {
        return userSessionSource.get();
    }

    @Override
    public final IDialogRouter dialogRouter() {
        return parentComponent.dialogRouter();
    }

    @Override
    public final positions.PositionsRepository positionsRepository() {
        // No stored provider is used here. Each call gets the current FeaturesProvider and passes
        // it, the two position providers and appModule to the static
        // PositionsRepositoryFactory.provide.
        features.FeaturesProvider featuresProvider = instrumentRepoSource.get();
        InstanceProvider<positions.PositionSource> positionSource = this.instrumentProviderSource;
        InstanceProvider<positions.ProfitsProvider> profitsProvider = this.instrumentUpdaterSource;
        return PositionsRepositoryFactory.provide(appModule, featuresProvider, positionSource, profitsProvider);
    }

    @Override
    public final repos.GatewayRepository gatewayRepository() {
        return gatewaySource.get();
    }

    @Override
    public final app.account.ConfigurationSource configurationSource() {
        // This returns the RequestsFactory built from apiModule, not the configurationSource
        // field. That field holds the ConfigurationRequests served by configurationRequests().
        return getRequestsFactory.get();
    }

    @Override
    public final balancemediator.BalanceMediator balanceMediator() {
        // This returns the balancemediator package provider's value, not the balanceMediator
        // field, which holds the core data.mediators provider.
        return balanceMediatorSource.get();
    }

    @Override
    public final navigation.NavigationState navigationState() {
        navigation.NavigationState state = parentComponent.navigationState();
        checks.NullChecks.fromComponent(state);
        return state;
    }

    @Override
    public final repos.CashBoxRepository cashBoxRepository() {
        return cashBoxSource.get();
    }

    @Override
    public final FeatureNavigator featureNavigator() {
        return parentComponent.featureNavigator();
    }

    @Override
    public final com.quavenor.core.util.Localizer localizer() {
        return getLocalizationRepository.get();
    }

    @Override
    public final chat.ChatHandler chatHandler() {
        // chatRequestsSource holds the chat.ChatHandler from ChatHandlerFactory.
        return chatRequestsSource.get();
    }

    /**
     * A raw InstanceProvider, so get() returns Object. Each get() reads and checks the parent's
     * ApiConfig again; apiConfig() reads the same value.
     */
    public static final class ApiConfigProvider implements InstanceProvider {
        public final components.CoreComponent2 component;

        public ApiConfigProvider(components.CoreComponent2 component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            ApiConfig config = component.apiConfig();
            checks.NullChecks.fromComponent(config);
            return config;
        }
    }

    /**
     * Reads and checks the parent's ClientInfo on every get(), which is the same value
     * clientInfo() returns.
     */
    public static final class ClientInfoProvider implements InstanceProvider {
        public final components.CoreComponent2 component;

        public ClientInfoProvider(components.CoreComponent2 component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            client.ClientInfo clientInfo = component.clientInfo();
            checks.NullChecks.fromComponent(clientInfo);
            return clientInfo;
        }
    }

    /**
     * get() returns the parent's positions.PositionSettings after the fromComponent check, the
     * same value positionSettings() returns.
     */
    public static final class SessionProvider implements InstanceProvider {
        public final components.CoreComponent2 component;

        public SessionProvider(components.CoreComponent2 component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            positions.PositionSettings settings = component.positionSettings();
            checks.NullChecks.fromComponent(settings);
            return settings;
        }
    }

    /**
     * Supplies the parent's TradingConfig to TogglesRepositoryFactory, checked on each get().
     */
    public static final class TradingProvider implements InstanceProvider {
        public final components.CoreComponent2 component;

        public TradingProvider(components.CoreComponent2 component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            features.TradingConfig tradingConfig = component.tradingConfig();
            checks.NullChecks.fromComponent(tradingConfig);
            return tradingConfig;
        }
    }

    /**
     * Unlike most of its siblings, get() applies no NullChecks step, matching config().
     */
    public static final class ConfigProvider implements InstanceProvider {
        public final components.CoreComponent2 component;

        public ConfigProvider(components.CoreComponent2 component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return component.config();
        }
    }

    /**
     * Reads and checks the parent's Gson per get(). Its only consumer is TogglesHolderFactory.
     */
    public static final class GsonProvider implements InstanceProvider {
        public final components.CoreComponent2 component;

        public GsonProvider(components.CoreComponent2 component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            Gson gson = component.gson();
            checks.NullChecks.fromComponent(gson);
            return gson;
        }
    }

    /**
     * Like clock(), get() returns the parent's Clock with no NullChecks step. Its only consumer is
     * PositionSourceFactory.
     */
    public static final class ClockProvider implements InstanceProvider {
        public final components.CoreComponent2 component;

        public ClockProvider(components.CoreComponent2 component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return component.clock();
        }
    }
}
