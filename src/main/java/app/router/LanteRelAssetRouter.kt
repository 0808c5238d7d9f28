/*
 * Opens an asset lazily: the Completable runs AssetCallable with the asset and 1 each time it is
 * subscribed, not when openAsset is called.
 */
package app.router

import app.dispatch.AssetCallable
import com.quavenor.core.ILanteRelRouter
import com.quavenor.core.microservices.trading.response.asset.Asset
import io.reactivex.Completable

object LanteRelAssetRouter : ILanteRelRouter {

    override fun openAsset(asset: Asset): Completable {
        return Completable.fromCallable(AssetCallable(asset, 1))
    }
}
