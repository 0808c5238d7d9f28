package app.dispatch

import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.hor.IQApp
import java.util.concurrent.Callable

/**
 * Asks for the screen of [asset]: posts the asset on the app's event bus, where the screen that
 * shows assets takes it. [kind] is the way the asset is opened (1: from the router).
 */
class AssetCallable(val asset: Asset, val kind: Int) : Callable<Asset> {
    override fun call(): Asset {
        IQApp.bus().post(asset)
        return asset
    }
}
