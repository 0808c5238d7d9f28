package com.quavenor.core

import com.quavenor.core.microservices.trading.response.asset.Asset
import events.PortfolioDetailsEvent
import io.reactivex.Completable

/** Opens the screens of assets. */
interface ILanteRelRouter {
    /** Opens the screen of [asset]. */
    fun openAsset(asset: Asset): Completable

    /**
     * The router for the screen [source] that the user opens a screen from; the trade room opens
     * an asset the same way from any screen, so by default it is this router.
     */
    fun forSource(source: String): ILanteRelRouter = this

    /** Opens the chart of the deal in [event]: the screen of the deal's asset. */
    fun openChart(event: PortfolioDetailsEvent): Completable = openAsset(event.asset)

    companion object {
        /** The app's router of the trade room. */
        @JvmStatic
        val router: ILanteRelRouter
            get() = app.router.LanteRelAssetRouter
    }
}
