/*
 * Assembles the staking feature's object graph from three parent sources: an application
 * component, a session channel, and a second component used only for its network API. The
 * constructor wires small provider classes, each reading one value from a parent, into factories,
 * and wraps some in DoubleCheck so that one instance is built lazily and then reused for the life
 * of this component. The create methods hand out either those shared instances or fresh objects
 * built per call. Most parent lookups go through checkNotNullFromComponent, so a null from a
 * parent surfaces as a NullPointerException at lookup time.
 */
package staking.di;

import analytics.Analytics;
import auth.AuthSession;
import auth.ChartData;
import auth.SocketConnectionState;
import balance.BalanceMediator;
import billing.BillingRequests;
import common.providers.ProviderWrapper;
import features.FeaturesProvider;
import phone.country.CountryStreamProvider;
import service.SessionChannel;
import staking.repository.StakingRepository;
import staking.repository.StakingRepositoryFactory;
import staking.repository.StakingRepositoryProvider;
import staking.usecase.StakingPortfolioUseCase;

import app.callbacks.ConfigurationProvider;
import app.callbacks.IndexedProvider;
import app.callbacks.ScopedProvider;
import app.callbacks.StakingRouterHolder;
import app.callbacks.ViewIdHolder;
import app.aldafen.AldaFenApi;
import app.aldafen.di.AldaFenComponent2;
import components.AppComponent2;
import app.functions3.MarginTpslArgs;
import app.lambdas2.StakingUseCaseBundle;

import com.quavenor.core.data.prefs.DevicePrefs;
import com.quavenor.core.microservices.portfolio.IPortfolioRequests;
import com.quavenor.core.util.TpslConfig;
import com.quavenor.portfolio.PortfolioProvider.CachedPortfolioProvider;
import com.quavenor.staking.common.data.analytics.StakingAnalyticsImpl;
import com.quavenor.staking.common.data.request.StakingRequestProvider;
import com.quavenor.staking.common.di.StakingComponent;
import com.quavenor.staking.common.domain.StakingHintUseCaseImpl;
import com.quavenor.staking.common.domain.StakingInteractor;
import com.quavenor.staking.common.domain.StakingInteractorProvider;
import com.quavenor.staking.common.domain.StakingNoticeUseCaseImpl;
import com.quavenor.staking.common.domain.StakingSettingsImpl;
import com.quavenor.staking.common.domain.StakingSettingsProvider;
import com.quavenor.staking.common.domain.UnstakeTimeFormatterImpl;
import com.quavenor.staking.thanks.ThanksDataHolder;
import com.quavenor.staking.transfer_money.domain.use_case.impl.StakingTransferUseCaseImpl;
import com.quavenor.staking.transfer_money.domain.use_case.impl.StakingYieldUseCaseImpl;
import com.quavenor.staking.transfer_money.domain.use_case.impl.TransferMoneyDependencyProvider;
import com.quavenor.staking.transfer_money.domain.use_case.impl.TransferMoneyInteractorProvider;
import com.quavenor.staking.transfer_money.domain.use_case.impl.TransferMoneyUseCaseProvider;
import com.quavenor.staking.transfer_money.ui.bottom_sheet.condition.ConditionSheetProvider;
import com.quavenor.staking.transfer_money.ui.bottom_sheet.yield_selector.YieldSelectorSheetProvider;

public final class StakingComponentImpl implements StakingComponent {
    public final ConditionSheetProvider conditionSheet;
    public final AppComponent2 parentComponent;
    /**
     * Holds a PortfolioProvider, so get on this field yields the parent's billing-settings
     * FeaturesProvider.
     */
    public final PortfolioProvider accountDataProvider;
    public final StakingRequestProvider requestFactory;
    public final BalanceProvider balanceProvider;
    /**
     * Memoized through DoubleCheck in the constructor, so every get within this component returns
     * the same repository object.
     */
    public final dagger.internal.Provider<StakingRepositoryProvider> tradeUseCaseProvider;
    public final IndexedProvider stakingRepository;
    public final ConfigurationProvider stakingApi;
    /**
     * InstanceFactory around a single StakingResultViewModelFactory, so get returns that one
     * object on every call, and createComponent casts it to ResultViewModelFactory.
     */
    public final dagger.internal.Factory noticeUseCaseProvider;
    public final MarginTpslArgs yieldProvider;
    public final PrefsProvider portfolioProvider;
    public final ProviderWrapper analyticsProvider;
    public final StakingPortfolioUseCase hintUseCase;
    public final dagger.internal.Provider<StakingYieldUseCaseImpl> yieldUseCase;
    public final TransferMoneyDependencyProvider conditionProvider;
    public final dagger.internal.Provider<StakingTransferUseCaseImpl> yieldSelectorProvider;
    public final IndexedProvider yieldProviderWrapper;
    public final TransferMoneyInteractorProvider resultUseCase;
    /**
     * Memoized ScopedProvider over the config-backed stakingRepository provider, and the only
     * source used by createStateUseCase.
     */
    public final dagger.internal.Provider<StakingRouterHolder> stateProvider;
    public final StakingUseCaseBundle componentFactory;
    public final YieldSelectorSheetProvider yieldSelectorSheet;

    /**
     * Steps run in dependency order: each provider is built before anything that takes it, and
     * later lines read fields such as stakingApi and tradeUseCaseProvider that earlier lines
     * assigned. Moving a line above an assignment it reads would pass null. The constructor makes
     * no get calls and no parent lookups directly, so parent values are fetched when providers are
     * first asked.
     */
    public StakingComponentImpl(AppComponent2 appComponent2, SessionChannel sessionChannel, AldaFenComponent2 aldaFenComponent2) {
        this.parentComponent = appComponent2;
        // This local goes only into the repository factory; the field named accountDataProvider is
        // assigned the PortfolioProvider built on the next line.
        AccountDataProvider accountDataProvider = new AccountDataProvider(appComponent2);
        PortfolioProvider portfolioProvider = new PortfolioProvider(appComponent2);
        this.accountDataProvider = portfolioProvider;
        ProfileProvider profileProvider = new ProfileProvider(appComponent2);
        this.requestFactory = new StakingRequestProvider(profileProvider);
        this.balanceProvider = new BalanceProvider(appComponent2);
        // The repository factory combines account, feature, request, balance, local-cache and
        // storage-router sources. DoubleCheck makes the first get build the repository and every
        // later get return the cached one. That one repository is shared by four create methods
        // and by the yield, settings, yield-use-case, interactor, result and condition-sheet
        // providers below.
        this.tradeUseCaseProvider = dagger.internal.DoubleCheck.provider(new StakingRepositoryFactory(accountDataProvider, portfolioProvider, requestFactory, balanceProvider, new UserProvider(appComponent2), new SettingsProvider(appComponent2)));
        // One IndexedProvider over the parent's config is stored as stakingRepository and also
        // wrapped into stakingApi. stakingRepository later feeds stateProvider, and stakingApi
        // feeds the result factory, the yield arguments, the hint use case and the use-case
        // bundle.
        IndexedProvider indexedProvider = new IndexedProvider(new ConfigProvider(appComponent2), 0);
        this.stakingRepository = indexedProvider;
        this.stakingApi = new ConfigurationProvider(indexedProvider, 0);
        // The view-model factory is created eagerly rather than through a provider, so its
        // ThanksDataHolder captures stakingApi here; stakingApi must already be assigned.
        dagger.internal.Factory resultViewModelFactory = dagger.internal.InstanceFactory.create(new StakingResultViewModelFactory(new ThanksDataHolder(this.stakingApi)));
        this.noticeUseCaseProvider = resultViewModelFactory;
        MarginTpslArgs marginTpslArgs = new MarginTpslArgs(new SessionProvider(appComponent2), this.stakingApi, this.tradeUseCaseProvider, 1);
        this.yieldProvider = marginTpslArgs;
        this.portfolioProvider = new PrefsProvider(appComponent2);
        // The raw cast passes the memoized repository provider where a javax.inject.Provider is
        // expected. The settings provider stays local and reaches callers only through
        // hintUseCase.
        StakingSettingsProvider stakingSettingsProvider = new StakingSettingsProvider((javax.inject.Provider) this.tradeUseCaseProvider);
        // The Analytics wrapper built here is shared by hintUseCase and componentFactory.
        this.analyticsProvider = new ProviderWrapper(new TimeProvider(appComponent2), 3);
        this.hintUseCase = new StakingPortfolioUseCase(this.portfolioProvider, stakingSettingsProvider, this.stakingApi, this.analyticsProvider);
        // Both the yield use case and the transfer use case built on it are memoized, so the
        // transfer use case, the bundle and the yield selector sheet all see one yield instance.
        dagger.internal.Provider<StakingYieldUseCaseImpl> yieldUseCaseProvider = dagger.internal.DoubleCheck.provider(new CountryStreamProvider(tradeUseCaseProvider, 1));
        this.yieldUseCase = yieldUseCaseProvider;
        TransferMoneyDependencyProvider transferMoneyDependencyProvider = new TransferMoneyDependencyProvider(balanceProvider, 0);
        this.conditionProvider = transferMoneyDependencyProvider;
        dagger.internal.Provider<StakingTransferUseCaseImpl> transferUseCaseProvider = dagger.internal.DoubleCheck.provider(new TransferMoneyUseCaseProvider(yieldUseCaseProvider, transferMoneyDependencyProvider));
        this.yieldSelectorProvider = transferUseCaseProvider;
        // Wraps the memoized transfer use case, so the bundle receives it both directly and
        // through this wrapper.
        this.yieldProviderWrapper = new IndexedProvider(transferUseCaseProvider, 2);
        // These four providers go only into the interactor and result providers below and are not
        // stored as fields.
        NetworkProvider networkProvider = new NetworkProvider(aldaFenComponent2);
        PortfolioRequestsProvider portfolioRequestsProvider = new PortfolioRequestsProvider(appComponent2);
        ResourceProvider resourceProvider = new ResourceProvider(sessionChannel);
        ReportProvider reportProvider = new ReportProvider(appComponent2);
        // The bare name portfolioProvider here resolves to the local PortfolioProvider from the
        // start of the constructor, not to the PrefsProvider field, because the local shadows the
        // field.
        StakingInteractorProvider stakingInteractorProvider = new StakingInteractorProvider(portfolioProvider, balanceProvider, tradeUseCaseProvider, new ProviderWrapper(reportProvider, 2));
        this.resultUseCase = new TransferMoneyInteractorProvider(balanceProvider, networkProvider, portfolioRequestsProvider, resourceProvider, stakingInteractorProvider, tradeUseCaseProvider, transferMoneyDependencyProvider);
        // The raw cast fits the memoized ScopedProvider into the declared
        // Provider<StakingRouterHolder> without a type check. A value of another type would only
        // fail later, where a caller uses the result as a StakingRouterHolder.
        this.stateProvider = (dagger.internal.Provider) dagger.internal.DoubleCheck.provider(new ScopedProvider(this.stakingRepository, 0));
        // The bundle takes ten inputs, nine of them fields assigned above plus a fresh
        // StorageProvider, so this line must stay after all of those assignments.
        this.componentFactory = new StakingUseCaseBundle(requestFactory, this.yieldUseCase, this.yieldSelectorProvider, this.yieldProviderWrapper, this.resultUseCase, this.conditionProvider, this.stateProvider, this.stakingApi, this.analyticsProvider, new StorageProvider(appComponent2));
        this.yieldSelectorSheet = new YieldSelectorSheetProvider((javax.inject.Provider) this.yieldUseCase);
        // Built last, from the memoized repository and the PrefsProvider field; createComponent
        // hands out this same sheet provider on every call.
        this.conditionSheet = new ConditionSheetProvider(0, this.tradeUseCaseProvider, this.portfolioProvider);
    }

    /**
     * Returns a new dependency holder on each call, but every value inside it is shared: the
     * single result view-model factory from noticeUseCaseProvider, plus the yield, hint, bundle
     * and sheet objects built once in the constructor.
     */
    @Override
    public final StakingFeatureDependencies createComponent() {
        return new StakingFeatureDependencies((ResultViewModelFactory) this.noticeUseCaseProvider.get(), this.yieldProvider, this.hintUseCase, this.componentFactory, this.yieldSelectorSheet, this.conditionSheet);
    }

    /**
     * Builds a new notice use case on each call around the shared repository and the parent's HTTP
     * client. The repository is fetched first, so its one-time construction can run even if the
     * client check then throws.
     */
    @Override
    public final StakingNoticeUseCaseImpl createNoticeUseCase() {
        StakingRepository stakingRepository = (StakingRepository) this.tradeUseCaseProvider.get();
        BalanceMediator balanceMediator = this.parentComponent.getHttpClient();
        dagger.internal.Preconditions.checkNotNullFromComponent(balanceMediator);
        return new StakingNoticeUseCaseImpl(stakingRepository, balanceMediator);
    }

    /**
     * Because stateProvider is memoized, every call returns the same StakingRouterHolder.
     */
    @Override
    public final StakingRouterHolder createStateUseCase() {
        return (StakingRouterHolder) this.stateProvider.get();
    }

    /**
     * Looks up the features provider and the HTTP client, null-checking each, then the shared
     * repository and the connection status, and builds a new StakingInteractor with a fresh
     * UnstakeTimeFormatterImpl on each call. A null from either of the first two lookups throws
     * before the repository is touched.
     */
    @Override
    public final StakingInteractor createUnstakeFormatter() {
        AppComponent2 appComponent2 = this.parentComponent;
        FeaturesProvider featuresProvider = appComponent2.getBillingSettings();
        dagger.internal.Preconditions.checkNotNullFromComponent(featuresProvider);
        BalanceMediator balanceMediator = appComponent2.getHttpClient();
        dagger.internal.Preconditions.checkNotNullFromComponent(balanceMediator);
        StakingRepository stakingRepository = (StakingRepository) this.tradeUseCaseProvider.get();
        // touches the static instance so the formatter class is initialized first
        Object obj = UnstakeTimeFormatterImpl.Companion;
        ChartData chartData = appComponent2.getConnectionStatus();
        dagger.internal.Preconditions.checkNotNullFromComponent(chartData);
        return new StakingInteractor(featuresProvider, balanceMediator, stakingRepository, new UnstakeTimeFormatterImpl(chartData));
    }

    /**
     * New analytics wrapper on each call around the parent's Analytics, which must be non-null.
     */
    @Override
    public final StakingAnalyticsImpl createAnalytics() {
        Analytics analytics = this.parentComponent.getAnalytics();
        dagger.internal.Preconditions.checkNotNullFromComponent(analytics);
        return new StakingAnalyticsImpl(analytics);
    }

    /**
     * New settings object on each call over the shared memoized repository.
     */
    @Override
    public final StakingSettingsImpl createPortfolioUseCase() {
        return new StakingSettingsImpl((StakingRepository) this.tradeUseCaseProvider.get());
    }

    /**
     * The view-id provider is passed on without a null check, unlike most lookups here, so a null
     * from the parent reaches the ViewIdHolder constructor as is.
     */
    @Override
    public final ViewIdHolder createRepository() {
        return new ViewIdHolder(this.parentComponent.getViewIdProvider());
    }

    /**
     * New hint use case on each call; the HTTP client is null-checked, but device preferences are
     * passed on unchecked.
     */
    @Override
    public final StakingHintUseCaseImpl createHintUseCase() {
        AppComponent2 appComponent2 = this.parentComponent;
        BalanceMediator balanceMediator = appComponent2.getHttpClient();
        dagger.internal.Preconditions.checkNotNullFromComponent(balanceMediator);
        StakingRepository stakingRepository = (StakingRepository) this.tradeUseCaseProvider.get();
        DevicePrefs devicePrefs = appComponent2.getDevicePrefs();
        return new StakingHintUseCaseImpl(balanceMediator, stakingRepository, devicePrefs);
    }

    /**
     * Each get repeats the parent's getOrderBookProvider lookup, typed AuthSession, and throws on
     * null; it feeds only the repository factory.
     */
    public static final class AccountDataProvider implements dagger.internal.Provider {
        public final AppComponent2 appComponent;

        public AccountDataProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            AppComponent2 appComponent2 = this.appComponent;
            AuthSession authSessionN = appComponent2.getOrderBookProvider();
            dagger.internal.Preconditions.checkNotNullFromComponent(authSessionN);
            return authSessionN;
        }
    }

    /**
     * Each get re-reads the parent's billing settings as a FeaturesProvider and throws on null.
     * The one instance serves the repository factory and the interactor provider.
     */
    public static final class PortfolioProvider implements dagger.internal.Provider {
        public final AppComponent2 appComponent;

        public PortfolioProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            AppComponent2 appComponent2 = this.appComponent;
            FeaturesProvider featuresProvider = appComponent2.getBillingSettings();
            dagger.internal.Preconditions.checkNotNullFromComponent(featuresProvider);
            return featuresProvider;
        }
    }

    /**
     * Returns the parent's app scope without a null check; it feeds only the request provider.
     */
    public static final class ProfileProvider implements dagger.internal.Provider {
        public final AppComponent2 appComponent;

        public ProfileProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            AppComponent2 appComponent2 = this.appComponent;
            return appComponent2.getAppScope();
        }
    }

    /**
     * Each get returns the parent's HTTP client as a BalanceMediator, null-checked. The one
     * instance serves the repository, transfer-dependency, interactor and result providers.
     */
    public static final class BalanceProvider implements dagger.internal.Provider {
        public final AppComponent2 appComponent;

        public BalanceProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            AppComponent2 appComponent2 = this.appComponent;
            BalanceMediator balanceMediator = appComponent2.getHttpClient();
            dagger.internal.Preconditions.checkNotNullFromComponent(balanceMediator);
            return balanceMediator;
        }
    }

    /**
     * Supplies the parent's local cache, typed BillingRequests, to the repository factory,
     * throwing on null.
     */
    public static final class UserProvider implements dagger.internal.Provider {
        public final AppComponent2 appComponent;

        public UserProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            AppComponent2 appComponent2 = this.appComponent;
            BillingRequests billingRequests = appComponent2.getLocalCache();
            dagger.internal.Preconditions.checkNotNullFromComponent(billingRequests);
            return billingRequests;
        }
    }

    /**
     * Supplies the parent's storage router, typed SocketConnectionState, to the repository
     * factory, throwing on null.
     */
    public static final class SettingsProvider implements dagger.internal.Provider {
        public final AppComponent2 appComponent;

        public SettingsProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            AppComponent2 appComponent2 = this.appComponent;
            SocketConnectionState socketConnectionStateM = appComponent2.getStorageRouter();
            dagger.internal.Preconditions.checkNotNullFromComponent(socketConnectionStateM);
            return socketConnectionStateM;
        }
    }

    /**
     * Returns the parent's config unchecked; it is the innermost source of both stakingRepository
     * and stakingApi.
     */
    public static final class ConfigProvider implements dagger.internal.Provider {
        public final AppComponent2 appComponent;

        public ConfigProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            AppComponent2 appComponent2 = this.appComponent;
            return appComponent2.getConfig();
        }
    }

    /**
     * Supplies the parent's device info, typed TpslConfig and null-checked, only to the yield
     * arguments.
     */
    public static final class SessionProvider implements dagger.internal.Provider {
        public final AppComponent2 appComponent;

        public SessionProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            AppComponent2 appComponent2 = this.appComponent;
            TpslConfig tpslConfig = appComponent2.getDeviceInfo();
            dagger.internal.Preconditions.checkNotNullFromComponent(tpslConfig);
            return tpslConfig;
        }
    }

    /**
     * Returns the parent's device preferences without a null check; shared by hintUseCase and
     * conditionSheet through the field.
     */
    public static final class PrefsProvider implements dagger.internal.Provider {
        public final AppComponent2 appComponent;
        public final AppComponent2 source;

        public PrefsProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
            this.source = appComponent;
        }

        @Override
        public final Object get() {
            AppComponent2 appComponent2 = this.appComponent;
            return appComponent2.getDevicePrefs();
        }
    }

    /**
     * Supplies the parent's Analytics, null-checked, to the analyticsProvider wrapper.
     */
    public static final class TimeProvider implements dagger.internal.Provider {
        public final AppComponent2 appComponent;

        public TimeProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            AppComponent2 appComponent2 = this.appComponent;
            Analytics analytics = appComponent2.getAnalytics();
            dagger.internal.Preconditions.checkNotNullFromComponent(analytics);
            return analytics;
        }
    }

    /**
     * The only provider that reads the second component: returns its AldaFenApi, null-checked, for
     * resultUseCase.
     */
    public static final class NetworkProvider implements dagger.internal.Provider {
        public final AldaFenComponent2 aldaFenComponent;

        public NetworkProvider(AldaFenComponent2 aldaFenComponent2) {
            this.aldaFenComponent = aldaFenComponent2;
        }

        @Override
        public final Object get() {
            AldaFenComponent2 aldaFenComponent2 = this.aldaFenComponent;
            AldaFenApi aldaFenApi = aldaFenComponent2.getAldaFenAnalytics();
            dagger.internal.Preconditions.checkNotNullFromComponent(aldaFenApi);
            return aldaFenApi;
        }
    }

    /**
     * Supplies the parent's portfolio requests, null-checked, to resultUseCase.
     */
    public static final class PortfolioRequestsProvider implements dagger.internal.Provider {
        public final AppComponent2 appComponent;

        public PortfolioRequestsProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            AppComponent2 appComponent2 = this.appComponent;
            IPortfolioRequests iPortfolioRequests = appComponent2.getPortfolioRequests();
            dagger.internal.Preconditions.checkNotNullFromComponent(iPortfolioRequests);
            return iPortfolioRequests;
        }
    }

    /**
     * Each get calls disconnect on the session channel and then returns the
     * CachedPortfolioProvider singleton, so the disconnect happens on every lookup, not just the
     * first.
     */
    public static final class ResourceProvider implements dagger.internal.Provider {
        public final SessionChannel sessionChannel;

        public ResourceProvider(SessionChannel sessionChannel) {
            this.sessionChannel = sessionChannel;
        }

        @Override
        public final Object get() {
            this.sessionChannel.disconnect();
            return CachedPortfolioProvider.INSTANCE;
        }
    }

    /**
     * Supplies the parent's connection status as ChartData, null-checked; it is wrapped in a
     * ProviderWrapper before reaching the interactor provider.
     */
    public static final class ReportProvider implements dagger.internal.Provider {
        public final AppComponent2 appComponent;

        public ReportProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            AppComponent2 appComponent2 = this.appComponent;
            ChartData chartData = appComponent2.getConnectionStatus();
            dagger.internal.Preconditions.checkNotNullFromComponent(chartData);
            return chartData;
        }
    }

    /**
     * Returns the parent's storage without a null check; an instance is created only for the
     * use-case bundle.
     */
    public static final class StorageProvider implements dagger.internal.Provider {
        public final AppComponent2 appComponent;

        public StorageProvider(AppComponent2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            AppComponent2 appComponent2 = this.appComponent;
            return appComponent2.getStorage();
        }
    }
}
