package core

import app.di.RequestClient
import auth.SocketConnectionState
import balance.BalanceMediator
import com.quavenor.config.Config
import com.quavenor.core.data.config.ApiConfig
import features.FeaturesProvider

/** The app's core dependencies, as the islamic account's components take them. */
interface AppComponent {
    /** The client the islamic account's requests go through. */
    fun requestClient(): RequestClient

    /** The user's balances. */
    fun balanceMediator(): BalanceMediator

    /** The app's feature flags. */
    fun features(): FeaturesProvider

    /** The state of the connection to the server. */
    fun socketConnectionState(): SocketConnectionState

    /** Which of the server's environments the app talks to. */
    fun apiConfig(): ApiConfig

    /** The app's configuration. */
    fun config(): Config = Config.getInstance()

    /** The app's common router, as the islamic account's popups navigate with it. */
    fun commonRouter(): app.di.CommonRouter

    /** The app's analytics. */
    fun analytics(): analytics.Analytics = analytics.Analytics

    /** The app's resources (texts, colours). */
    fun resourceProvider(): com.quavenor.core.util.ResourceProvider

    /** The app's localization, as the islamic account's texts are read from it. */
    fun localization(): com.quavenor.core.localization.Localizer.Factory

    /** The signed-in user's account, as the promo centre reads it. */
    fun account(): com.quavenor.core.IQAccount

    /** The chart's time data: the server time that the promo timers run on. */
    fun chartData(): auth.ChartData
}
