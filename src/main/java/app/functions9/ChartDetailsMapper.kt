/*
 * Builds the Completable that drives the chart when a portfolio details entry is opened. If the
 * subject is already closed it returns an empty Completable. Otherwise it concatenates two stages:
 * first the chart loader is prepared and the asset's chart is requested, then three streams run
 * together to bind the chart, apply deal updates and handle close events. Because of the concat,
 * the merged streams are subscribed only after the fetch stage completes.
 */
package app.functions9

import app.callbacks3.ResultHandler2
import app.di.ChartLoader
import app.dispatch2.ChartCloseConsumer
import app.dispatch2.ChartConsumer
import com.quavenor.core.gl.ChartWindow
import com.quavenor.core.gl.ProChartCallback
import com.quavenor.portfolio.details.streams.OpenDetailsStreams
import io.reactivex.Completable
import io.reactivex.internal.operators.completable.CompletableEmpty
import io.reactivex.internal.operators.completable.CompletableFromAction

class ChartDetailsMapper(
    val streams: OpenDetailsStreams,
    val chartRepository: ChartLoader,
    val chartWindow: ChartWindow,
    val proChartCallback: ProChartCallback
) : (OpenDetailsStreams.PortfolioDetailsData) -> Completable {
    override fun invoke(detailsData: OpenDetailsStreams.PortfolioDetailsData): Completable {
        // With a closed subject nothing is subscribed, and the returned Completable completes at
        // once.
        if (detailsData.subject.isClosed) return CompletableEmpty.INSTANCE
        val completables = mutableListOf<Completable>()

        // prepare the chart loader first, then request the chart for the asset
        val asset = detailsData.asset
        // andThen subscribes the request action only after prepare completes, so an error from
        // prepare skips the request.
        val assetFetch = ChartLoader.prepare(chartRepository).andThen(CompletableFromAction(AssetChartRequest(0, chartRepository, asset)))
        completables.add(assetFetch)

        val updates2 = mutableListOf<Completable>()
        updates2.add(streams.bindChart(chartWindow, proChartCallback, asset, detailsData.instrumentId))

        // distinctUntilChanged drops consecutive equal update values so repeats do not reach the
        // chart, and ignoreElements keeps only completion or error.
        updates2.add(streams.updates
            .observe(detailsData)
            .distinctUntilChanged()
            .doOnNext(ChartConsumer(ChartDealsUpdater(0, detailsData, chartWindow), 2))
            .ignoreElements())

        updates2.add(detailsData
            .stream
            .doOnNext(ChartCloseConsumer(ResultHandler2(chartWindow, 1), 2))
            .ignoreElements())
        // merge runs all three streams at once and completes only when every one completes; an
        // error in any of them fails the merged Completable.
        completables.add(Completable.merge(updates2))

        // concat subscribes the merged streams only after assetFetch completes, and not at all if
        // it fails.
        return Completable.concat(completables)
    }
}
