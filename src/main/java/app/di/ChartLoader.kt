package app.di

import app.portfolio.PortfolioTab2
import com.quavenor.core.gl.ChartWindow
import features.FeaturesProvider

/**
 * Loads the chart into its [chartWindow]: the window is set up by [configurator], and the chart's
 * features follow the app's feature flags ([features]).
 */
class ChartLoader(
    @JvmField val chartWindow: ChartWindow,
    @JvmField val configurator: ChartConfigurator,
    val features: FeaturesProvider,
) {
    companion object {
        /** Sets [loader]'s chart window up ([ChartConfigurator.configure]) when subscribed. */
        @JvmStatic
        fun prepare(loader: ChartLoader): io.reactivex.Completable =
            io.reactivex.Completable.fromAction { loader.configurator.configure(loader.chartWindow) }

        /** Turns the chart feature [name] of [loader]'s window on or off as the app's flag of that name is. */
        @JvmStatic
        fun applyFeature(loader: ChartLoader, name: String) {
            loader.chartWindow.setFeatureEnabled(name, loader.features.isEnabled(name))
        }

        /** Loads [loader]'s chart: sets its window up ([prepare]) when subscribed. */
        @JvmStatic
        fun load(loader: ChartLoader): io.reactivex.Completable = prepare(loader)

        /** Opens [tab] in [loader]'s chart window. */
        @JvmStatic
        fun openTab(loader: ChartLoader, tab: PortfolioTab2) {
            loader.chartWindow.addTab(tab)
        }
    }

    /** Opens a tab of [asset] in the chart window (first-commit [app.functions9.CreateTabRunnable]). */
    fun addTab(asset: com.quavenor.core.microservices.trading.response.asset.Asset) {
        app.functions9.CreateTabRunnable(this, asset).run()
    }
}
