package app.functions9

/**
 * [PortfolioActionRunnable] under the name the details screen's chart request uses: with kind 0,
 * a [app.di.ChartLoader] and an asset, it opens the asset's tab on the chart.
 */
typealias AssetChartRequest = PortfolioActionRunnable
