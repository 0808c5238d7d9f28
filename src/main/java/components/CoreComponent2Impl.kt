package components

import analytics.Analytics
import androidx.compose.runtime.snapshots.SnapshotStateMap
import android.app.Application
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
import features.FeatureRegistry
import features.TradingConfig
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

/**
 * The parent of the app's component: the application-wide objects, made once for the running
 * [application] (each on first use). The app component (app.di.AppComponent2) asks it again on
 * each use.
 */
class CoreComponent2Impl(private val app: Application) : CoreComponent2 {
    private val apiConfig by lazy { ApiConfig() }
    private val corePrefs by lazy { CorePrefs() }
    private val devicePreferences by lazy { DevicePreferences() }
    private val mainRouter by lazy { object : MainRouter {} }
    private val modalRouter by lazy { object : ModalRouter {} }
    private val coreRouter by lazy { object : routers.Router {} }
    private val leftPanelRouter by lazy { object : LeftPanelRouter {} }
    private val commonRouter by lazy { object : CommonRouter {} }
    private val appConfig by lazy { object : navigation.AppConfig {} }
    private val featureStore by lazy { KeptFeatures() }
    private val tabsRepository by lazy { KeptTabs() }
    private val metricsSink by lazy { object : MetricsSink {} }
    private val eventTracker by lazy { object : EventTracker {} }
    private val tabsProvider by lazy { object : TabsProvider {} }
    private val tradingConfig by lazy { TradingConfig() }
    private val clock by lazy { Clock() }
    private val screenRouter by lazy { ScreenRouter() }
    private val featureConfigSource by lazy { FeatureConfigSource() }
    private val tabNavigator by lazy { TabNavigator() }
    private val clientInfo by lazy { ClientInfo() }
    private val appLifecycle by lazy { AppLifecycle() }
    private val tabSelector by lazy { TabSelector() }
    private val themeProvider by lazy { ThemeProvider() }
    private val positionSettings by lazy { PositionSettings() }
    private val networkMonitor by lazy { NetworkMonitor() }
    private val navigationState by lazy { NavigationState() }
    private val featureNavigator by lazy { FeatureNavigator() }
    private val router by lazy { routing.Router() }
    private val changeTabUseCase by lazy { object : ChangeTabUseCase {} }
    private val currentTabUseCase by lazy { object : CurrentTabUseCase {} }

    override fun getGson(): Gson = CoreServices.gson()
    override fun getConfig(): Config = Config.getInstance()
    override fun getApiConfig(): ApiConfig = apiConfig
    /** The app's HTTP clients are built as they are: the builder is handed back unchanged. */
    override fun getHttpClientConfigurer(): (OkHttpClient.Builder) -> OkHttpClient.Builder = { it }
    override fun getPrefs(): CorePrefs = corePrefs
    override fun getApplication(): Application = app
    override fun getAnalytics(): Analytics = Analytics
    override fun getAppConfig(): navigation.AppConfig = appConfig
    override fun getMainRouter(): MainRouter = mainRouter
    override fun getModalRouter(): ModalRouter = modalRouter
    override fun getDialogRouter(): IDialogRouter = IDialogRouter.getInstance()
    override fun getLanteRelRouter(): ILanteRelRouter = LanteRelAssetRouter
    override fun getLeftPanelRouter(): LeftPanelRouter = leftPanelRouter
    override fun getCommonRouter(): CommonRouter = commonRouter
    override fun getFeatureStore(): FeatureStore = featureStore
    override fun getCountryResources(): CountryResources = DefaultCountryResources
    override fun getFeatureRegistry(): FeatureRegistry = featureStore
    override fun getMetricsSink(): MetricsSink = metricsSink
    override fun getEventTracker(): EventTracker = eventTracker
    override fun getTabsProvider(): TabsProvider = tabsProvider
    override fun getErrorReporter(): ErrorReporter = LogErrorReporter
    override fun getPerformanceReporter(): PerformanceReporter = LogPerformanceReporter
    override fun getRouter(): routers.Router = coreRouter
    override fun getChangeTabUseCase(): ChangeTabUseCase = changeTabUseCase
    override fun getCurrentTabUseCase(): CurrentTabUseCase = currentTabUseCase
    override fun getTabsRepository(): TabsRepository = tabsRepository
    override fun tradingConfig(): TradingConfig = tradingConfig
    override fun clock(): Clock = clock
    override fun screenRouter(): ScreenRouter = screenRouter
    override fun featureConfigSource(): FeatureConfigSource = featureConfigSource
    override fun tabNavigator(): TabNavigator = tabNavigator
    override fun clientInfo(): ClientInfo = clientInfo
    override fun devicePreferences(): DevicePreferences = devicePreferences
    override fun appLifecycle(): AppLifecycle = appLifecycle
    override fun tabSelector(): TabSelector = tabSelector
    override fun themeProvider(): ThemeProvider = themeProvider
    override fun positionSettings(): PositionSettings = positionSettings
    override fun networkMonitor(): NetworkMonitor = networkMonitor
    override fun navigationState(): NavigationState = navigationState
    override fun featureNavigator(): FeatureNavigator = featureNavigator
    override fun router(): routing.Router = router
}

/** The features loaded last ([load]), kept until [clear]. */
private class KeptFeatures : FeatureStore {
    private val features = LinkedHashMap<Any?, Any?>()

    override fun load(features: SnapshotStateMap<*, *>) {
        synchronized(this.features) {
            this.features.clear()
            this.features.putAll(features)
        }
    }

    override fun clear() {
        synchronized(features) { features.clear() }
    }
}

/** The trade room's tabs: none are open until the trade room opens them. */
private class KeptTabs : TabsRepository {
    private val tabs = BehaviorProcessor.createDefault<List<TabInfo>>(emptyList())
    private val current = BehaviorProcessor.create<TabInfo>()

    override fun observeTabs(): Flowable<List<TabInfo>> = tabs
    override fun observeTabInfo(): Flowable<TabInfo> = current
    override fun observeTab(): Flowable<TabInfo> = current
    override fun currentTab(): Flowable<TabInfo> = current
    override fun tabInfo(): Flowable<TabInfo> = current
}
