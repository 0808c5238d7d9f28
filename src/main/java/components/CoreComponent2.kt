/*
 * Declares the application-level getters that components read. It extends UseCaseProvider, so
 * every implementation must also supply the tab use cases and the tabs repository. The first block
 * of abstract getters is paired below with short-named aliases that delegate to them by default.
 * The remaining short names are abstract. Two further defaults read from core singletons rather
 * than from any getter here.
 */
package components

import analytics.Analytics
import android.app.Application
import com.google.gson.Gson
import com.quavenor.config.Config
import com.quavenor.core.ILanteRelRouter
import com.quavenor.core.data.config.ApiConfig
import com.quavenor.core.data.prefs.CorePrefs
import com.quavenor.core.ui.navigation.IDialogRouter
import com.quavenor.core.util.CountryResources
import com.quavenor.telemetry_api.ErrorReporter
import com.quavenor.telemetry_api.PerformanceReporter
import events.EventTracker
import features.FeatureRegistry
import metrics.MetricsSink
import navigation.AppConfig
import okhttp3.OkHttpClient
import app.di.CommonRouter
import app.di.LeftPanelRouter
import routers.MainRouter
import routers.ModalRouter
import routers.Router
import app.chat.passcode.FeatureStore
import tabs.TabsProvider

/**
 * Service locator for application-level dependencies.
 */
interface CoreComponent2 : UseCaseProvider {
    fun getGson(): Gson
    fun getConfig(): Config
    fun getApiConfig(): ApiConfig
    /**
     * Returns a transform, not a built client: a caller passes in its own OkHttpClient.Builder and
     * continues with the builder the function returns.
     */
    fun getHttpClientConfigurer(): (OkHttpClient.Builder) -> OkHttpClient.Builder
    /**
     * AppComponent2.getStorage delegates to this getter, so both names yield the same prefs.
     */
    fun getPrefs(): CorePrefs
    fun getApplication(): Application
    fun getAnalytics(): Analytics
    fun getAppConfig(): AppConfig
    fun getMainRouter(): MainRouter
    fun getModalRouter(): ModalRouter
    fun getDialogRouter(): IDialogRouter
    fun getLanteRelRouter(): ILanteRelRouter
    fun getLeftPanelRouter(): LeftPanelRouter
    fun getCommonRouter(): CommonRouter
    fun getFeatureStore(): FeatureStore
    fun getCountryResources(): CountryResources
    fun getFeatureRegistry(): FeatureRegistry
    fun getMetricsSink(): MetricsSink
    fun getEventTracker(): EventTracker
    fun getTabsProvider(): TabsProvider
    fun getErrorReporter(): ErrorReporter
    fun getPerformanceReporter(): PerformanceReporter
    fun getRouter(): Router

    /*
     * The names the app component (app.di.AppComponent2) calls its parent by. Where a getter above
     * hands out the same thing, the short name reads it.
     */
    fun gson(): Gson = getGson()
    fun config(): Config = getConfig()
    fun apiConfig(): ApiConfig = getApiConfig()
    fun okHttpConfigurator(): (OkHttpClient.Builder) -> OkHttpClient.Builder = getHttpClientConfigurer()
    fun application(): Application = getApplication()
    fun dialogRouter(): IDialogRouter = getDialogRouter()
    fun lanteRelRouter(): ILanteRelRouter = getLanteRelRouter()
    fun countryResources(): CountryResources = getCountryResources()
    fun errorReporter(): ErrorReporter = getErrorReporter()
    fun performanceReporter(): PerformanceReporter = getPerformanceReporter()
    /**
     * From here down, the short names have no default body, so an implementation must provide each
     * one even where a getter above looks related.
     */
    fun tradingConfig(): features.TradingConfig
    fun clock(): app.di.Clock
    fun screenRouter(): app.di.ScreenRouter
    fun featureConfigSource(): featureconfig.FeatureConfigSource
    fun tabNavigator(): navigation.TabNavigator
    fun clientInfo(): client.ClientInfo
    fun devicePreferences(): com.quavenor.core.data.prefs.DevicePreferences
    fun appLifecycle(): app.di.AppLifecycle
    fun tabSelector(): navigation.TabSelector
    fun themeProvider(): app.di.ThemeProvider
    fun positionSettings(): positions.PositionSettings
    /**
     * Returns network.NetworkMonitor, a different type from the one
     * AppComponent2.getNetworkMonitor returns, so neither can stand in for the other.
     */
    fun networkMonitor(): network.NetworkMonitor
    fun navigationState(): navigation.NavigationState
    fun featureNavigator(): app.di.FeatureNavigator
    /**
     * Returns routing.Router, not the routers.Router that getRouter returns, which is why it
     * cannot delegate to that getter.
     */
    fun router(): routing.Router

    /** The signed-in user's account (the profile), as the deposit bonus interactor reads it. */
    fun getProfileProvider(): com.quavenor.core.CoreServices.AccountProvider = com.quavenor.core.CoreServices.accountProvider()

    /** The app's one balance mediator: the selected balance, as the deposit bonus interactor reads it. */
    fun getBalanceProvider(): balancemediator.BalanceMediator = com.quavenor.core.data.mediators.BalanceMediatorImpl.instance
}
