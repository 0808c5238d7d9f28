package com.quavenor.hor.managers.tab

import app.expirations.ExpirationItem
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.InstrumentAsset
import com.quavenor.instruments.InstrumentManager
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable

/**
 * Changes the expiration of the instrument that the current chart tab trades: finds the tab's
 * asset ([assets]) and selects the expiration for the tab's instrument. The changes under way are
 * kept in [compositeDisposable].
 */
class ExpirationUpdater {

    /** The changes under way. */
    val compositeDisposable = CompositeDisposable()

    /** Where the tab's asset is looked up: the app's assets. */
    val assets: Assets
        get() = Assets

    /** The app's assets, as the updater looks them up. */
    object Assets {
        /**
         * The asset [assetId] of [instrumentType]: the one an open tab shows, else the app's once the
         * assets are known; none when there is no such asset.
         */
        fun findAsset(assetId: Int, instrumentType: InstrumentType): Maybe<Asset> =
            TabHelper.getInstance().getTabs().firstOrNull { it.assetId == assetId && it.instrumentType == instrumentType }
                ?.asset?.let { Maybe.just(it) }
                ?: app.dispatch.AssetRepository.getAssetsMap(instrumentType).firstElement()
                    .flatMap { assets -> assets[assetId]?.let { Maybe.just(it) } ?: Maybe.empty() }
    }

    /**
     * Selects the expiration of [item] for the instrument of the current tab, whose asset is
     * [asset]; completes at once when no tab is selected.
     */
    fun update(asset: Asset, item: ExpirationItem): Completable {
        val tab = TabHelper.getInstance().getCurrentTab() ?: return Completable.complete()
        val instrumentAsset = asset as? InstrumentAsset
            ?: return InstrumentManager.managers.get(asset.instrumentType).setTradingExpiration(tab.instrumentId, asset, item.expiration)
        return InstrumentManager.selectExpiration(tab.instrumentId, instrumentAsset, item.expiration)
    }
}
