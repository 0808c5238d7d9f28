package phoneconfirmation

import android.content.Context
import com.quavenor.core.CoreApp
import currencyanalytics.CurrencyConversionAnalytics
import features.FeaturesProvider

/** The app's dependencies, grouped as the screens reach them from a context. */
object Components {

    fun from(context: Context): Dependencies = Dependencies(context.applicationContext ?: context)

    /** What the deposit launcher reads; the same for every [context] of the app. */
    @JvmStatic
    fun of(context: Context): DepositDependencies = DepositDependencies

    class Dependencies(private val context: Context) {
        fun appDependencies(): AppDependencies = AppDependencies(context)
        fun analyticsDependencies(): AnalyticsDependencies = AnalyticsDependencies
        fun tradingDependencies(): TradingDependencies = TradingDependencies
    }

    class AppDependencies(private val context: Context) {
        fun portfolioDependencies(): PortfolioDependencies = PortfolioDependencies(context)
    }

    /** What the portfolio screens need: the application's context for their resources. */
    class PortfolioDependencies(val context: Context)

    object AnalyticsDependencies {
        private val currencyConversion = CurrencyConversionAnalytics()
        fun currencyConversionAnalytics(): CurrencyConversionAnalytics = currencyConversion
    }

    object TradingDependencies {
        fun featuresProvider(): FeaturesProvider = CoreApp.features()
    }
}
