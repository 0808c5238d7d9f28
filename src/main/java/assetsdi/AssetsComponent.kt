package assetsdi

import app.dispatch.AssetRepository

/** The assets part of the app's component: where the screens get the assets from. */
interface AssetsComponent {
    fun assetManager(): AssetRepository
}
