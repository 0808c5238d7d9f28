package v3

import android.content.Context
import cashbox.CashboxDependency
import app.aldafen.di.AldaFenComponent
import com.quavenor.country.CountrySelectionFactory
import com.quavenor.hor.app.IQHorApplication
import io.reactivex.disposables.Disposable

/**
 * Hands out the app's component: the one that the running application made when it started and
 * keeps in its [IQHorApplication.componentHolder]. [get], [from] and [create] are the names the
 * callers use; all three hand out that same component, none makes a new one. The other packages'
 * `AppComponentFactory` are aliases of this one.
 */
object AppComponentFactory {

    /** The component of the application that [context] belongs to. */
    @JvmStatic
    fun get(context: Context): AppComponent =
        (context.applicationContext as IQHorApplication).componentHolder.component as AppComponent

    @JvmStatic
    fun from(context: Context): AppComponent = get(context)

    @JvmStatic
    fun create(context: Context): AppComponent = get(context)
}

/**
 * The app's component as the feature screens reach it through [AppComponentFactory]: the
 * feature components that they are built from.
 */
interface AppComponent : AppComponentGetters {
    companion object {
        /** The component of the application that [context] belongs to ([AppComponentFactory.get]). */
        @JvmStatic
        fun get(context: Context): AppComponent = AppComponentFactory.get(context)
    }

    /** The deposit screens' objects. */
    fun depositComponent(): DepositComponent

    /** The user's cashbox as the cash-out component reads it: the app's one ([v4.CashoutRepository]). */
    fun cashbox(): CashboxDependency = object : CashboxDependency {
        override fun getCashbox(): v4.CashboxRepository = v4.CashoutRepository
    }

    /** The feature objects that the cash-out's promocode reads: the deposit component's. */
    fun features(): DepositComponent = depositComponent()

    /** The promo centre's app API, as the trade room reads it before it opens the promo centre. */
    fun promoCentreProvider(): promocentre.PromoCentreAppApi = getPromoCentreAppApi()

    /** Makes the navigator entry of the country picker. */
    fun countrySelectionFactory(): CountrySelectionFactory

    /** The deposit bonus (alda fen) feature's objects. */
    fun aldaFen(): AldaFenComponent

    /** The deposit bonus objects as the deposit perform screen takes them, over [aldaFen]. */
    fun aldaFenComponent(): DepositAldaFenComponent = DepositAldaFenComponent(aldaFen())

    /** The billing objects that the deposit perform screen's cashback banner takes. */
    fun billingComponent(): DepositBillingComponent = DepositBillingComponent()

    /** The application-wide objects that the screens' view-model factories take. */
    fun coreDeps(): phoneconfirmation.CoreComponent

    /** The feature modules' dependencies, keyed by the interface that a feature asks for. */
    fun appDeps(): phoneconfirmation.AppComponent

    /** The application-wide objects, under the name the hand-wired screen components call: [coreDeps]. */
    fun coreComponent(): phoneconfirmation.CoreComponent = coreDeps()

    /** The application-wide objects, under the name the trading view models call: [coreDeps]. */
    fun core(): phoneconfirmation.CoreComponent = coreDeps()

    /** The feature modules' dependencies, under the name the hand-wired screen components call: [appDeps]. */
    fun commonComponent(): phoneconfirmation.AppComponent = appDeps()

    /** The router that closes the screen it is handed. */
    fun router(): Router

    /** The app-wide component that the feature components read their dependencies from. */
    fun build(): components.AppComponent2

    /** The trading screens' objects. */
    fun tradingComponent(): TradingComponent

    /** The cashback feature's analytics. */
    fun cashbackAnalytics(): CashbackAnalytics

    /** The providers of the feature modules' dependencies, keyed by the dependencies interface. */
    fun featureClientProviders(): Map<Class<*>, @JvmSuppressWildcards app.featureclient.FeatureClientProvider>

    /** The trailing stop requests, as the TP/SL component takes them. */
    val trailingRequests: com.quavenor.core.microservices.trading.TrailingRequestsImpl
        get() = com.quavenor.core.microservices.trading.TrailingRequestsImpl()

    /** The app's HTTP client to its servers. */
    val httpClient: okhttp3.OkHttpClient
        get() = com.quavenor.core.connect.http.HttpClient.defaultClient

    /** The app's router, as these callers reach it. */
    interface Router {
        /** The action that closes the screen it is handed. */
        fun close(): (com.quavenor.core.ui.fragment.IQFragment) -> Unit
    }

    /** The trading screens' objects. */
    interface TradingComponent {
        /** Follows an asset by its id and instrument type. */
        fun assetProvider(): app.dispatch.AssetRepository
    }

    /** The cashback feature's analytics events. */
    interface CashbackAnalytics : analytics.CashbackAnalytics {
        /** The cashback welcome screen was shown. */
        fun trackWelcomeShown()
    }

    /** The deposit screens' objects. */
    interface DepositComponent {
        fun depositAnalyticsHelper(): DepositAnalyticsHelper

        /** Keeps the promocode that the user chose for the deposit. */
        fun promocodeRepository(): app.dispatch4.BillingSource
    }

    /** Tracks the deposit screens' analytics while it is subscribed. */
    interface DepositAnalyticsHelper {
        /** The subscription that feeds the analytics; disposing it stops the tracking. */
        val router: Disposable
    }
}
