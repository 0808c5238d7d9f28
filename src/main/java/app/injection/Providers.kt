package app.injection

import app.account.PortfolioStreams
import app.features.FeaturesProvider
import auth.ChartData
import javax.inject.Provider

/** The providers that the app's component hands the option managers' factories: each gives its dependency on [Provider.get]. */
object Providers {
    interface ChartDataProvider : Provider<ChartData>

    interface PortfolioStreamsProvider : Provider<PortfolioStreams>

    interface FeaturesProviderSupplier : Provider<FeaturesProvider>
}
